/*
 * A join-conference request that adds the origin id and a nested endpoint description to the
 * fields DataRequestBase handles. On read, fromJson creates an empty instance, and
 * JsonSerializer.deserializeObject passes each name and raw value to deserializeProperties. That
 * method calls the base first and hands the "endpointInfo" value to
 * DataUserJoinconferenceEndPointInfo.fromJson for separate parsing. On write, serializeProperties
 * adds the base entries first, then the two own fields when they are non-null.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserJoinconferenceRequest extends DataRequestBase
{
	public DataUserJoinconferenceRequest()
	{
	}

	@Override
	protected void deserializeProperties(String jsonName, String jsonValue)
	{
		// Base properties are read first for every name; this class then picks out originID and
		// endpointInfo, and other names are left to the base alone.
		super.deserializeProperties(jsonName, jsonValue);

		if (jsonName != null)
		{
			if (Global.equals(jsonName, "originID"))
			{
				setOriginId(JsonSerializer.deserializeString(jsonValue));
			}
			else if (Global.equals(jsonName, "endpointInfo"))
			{
				// Here jsonValue is the raw text of the nested object, and it is parsed as a whole
				// into a new endpoint info. The nested parser drops any names it does not
				// recognise.
				setEndPointInfo(DataUserJoinconferenceEndPointInfo.fromJson(jsonValue));
			}
		}
	}

	static DataUserJoinconferenceRequest fromJson(String jsonValue) {
		return (DataUserJoinconferenceRequest)JsonSerializer.deserializeObject(
			jsonValue,

			// Create Callback
			new IFunction0<DataUserJoinconferenceRequest>()
			{
				public DataUserJoinconferenceRequest invoke()
				{
					return new DataUserJoinconferenceRequest();
				}
			},

			// Deserialize Callback
			new IAction3<DataUserJoinconferenceRequest, String, String>()
			{
				public void invoke(DataUserJoinconferenceRequest obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

	private DataUserJoinconferenceEndPointInfo _endPointInfo;
	DataUserJoinconferenceEndPointInfo getEndPointInfo() {
		return _endPointInfo;
	}

	private String _originId;
	String getOriginId() {
		return _originId;
	}

	@Override
	protected void serializeProperties(HashMap<String, String> map)
	{
		super.serializeProperties(map);

		if (this.getOriginId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(map), "originID", JsonSerializer.serializeString(this.getOriginId()));
		}

		if (this.getEndPointInfo() != null)
		{
			// The endpoint info is turned into its own JSON object text and stored without
			// serializeString. This matches the raw object text that deserializeProperties hands
			// to fromJson.
			HashMapExtensions.set(HashMapExtensions.getItem(map), "endpointInfo", DataUserJoinconferenceEndPointInfo.toJson(this.getEndPointInfo()));
		}
	}

	void setEndPointInfo(DataUserJoinconferenceEndPointInfo value) {
		_endPointInfo = value;
	}

	void setOriginId(String originId) {
		_originId = originId;
	}

	/**
	 * The callback parameter is named user, but it is the same request object passed in as obj.
	 */
	static String toJson(DataUserJoinconferenceRequest obj)
	{
		return JsonSerializer.serializeObject(obj, new IAction2<DataUserJoinconferenceRequest, HashMap<String, String>>()
		{
			public void invoke(DataUserJoinconferenceRequest user, HashMap<String, String> props)
			{
				user.serializeProperties(props);
			}
		});
	}

	String toJson()
	{
		return toJson(this);
	}

}
