/*
 * Request message reporting the stream sources of one connection: the origin, remote and
 * connection ids plus an array of DataSpecialSsrcData, on top of the base request fields.
 * Serialization writes the base fields, then the non-null ids, then the array as nested JSON built
 * by DataSpecialSsrcData.toJsonArray. Parsing offers each property to the base first and turns
 * ssrcData back into an array through DataSpecialSsrcData.fromJsonArray.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataSpecialSsrcRequest extends DataRequestBase
{
	public DataSpecialSsrcRequest()
	{
		super();
	}

	private String _originId;

	public String getOriginId()
	{
		return _originId;
	}

	public void setOriginId(String value)
	{
		_originId = value;
	}

	private String _remoteId;

	public String getRemoteId()
	{
		return _remoteId;
	}

	public void setRemoteId(String value)
	{
		_remoteId = value;
	}

	private String _connectionId;

	public String getConnectionId()
	{
		return _connectionId;
	}

	public void setConnectionId(String value)
	{
		_connectionId = value;
	}

	/**
	 * The setter stores the array it is given, and the getter returns that same array.
	 */
	private DataSpecialSsrcData[] _ssrcData;

	public DataSpecialSsrcData[] getSsrcData()
	{
		return _ssrcData;
	}

	public void setSsrcData(DataSpecialSsrcData[] value)
	{
		_ssrcData = value;
	}

	@Override
	protected void serializeProperties(HashMap<String, String> props)
	{
		// Base fields first; dropping this call would leave localID, deviceID and timestamp out of
		// the output.
		super.serializeProperties(props);

		if (getOriginId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "originID", JsonSerializer.serializeString(getOriginId()));
		}
		if (getRemoteId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "remoteID", JsonSerializer.serializeString(getRemoteId()));
		}
		if (getConnectionId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "connectionID", JsonSerializer.serializeString(getConnectionId()));
		}

		// Unlike the ids, ssrcData is written without a null check, and its value is JSON array
		// text from toJsonArray rather than an encoded string.
		HashMapExtensions.set(HashMapExtensions.getItem(props), "ssrcData", DataSpecialSsrcData.toJsonArray(getSsrcData()));
	}

	@Override
	protected void deserializeProperties(String propName, String propValue)
	{
		super.deserializeProperties(propName, propValue);

		if (propName != null)
		{
			if (Global.equals(propName, "originID"))
			{
				this.setOriginId(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "remoteID"))
			{
				this.setRemoteId(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "connectionID"))
			{
				this.setConnectionId(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "ssrcData"))
			{
				// The raw value here is the nested array text, which fromJsonArray parses element
				// by element; a null result leaves the field null.
				this.setSsrcData(DataSpecialSsrcData.fromJsonArray(propValue));
			}
		}
	}

	/**
	 * Builds an empty request and lets JsonSerializer pass each parsed property through
	 * deserializeProperties, nested ssrcData included.
	 */
	static DataSpecialSsrcRequest fromJson(String json)
	{
		return JsonSerializer.deserializeObject(
			json,
			new IFunction0<DataSpecialSsrcRequest>()
			{
				public DataSpecialSsrcRequest invoke()
				{
					return new DataSpecialSsrcRequest();
				}
			},
			new IAction3<DataSpecialSsrcRequest, String, String>()
			{
				public void invoke(DataSpecialSsrcRequest data, String propName, String propValue)
				{
					data.deserializeProperties(propName, propValue);
				}
			}
		);
	}

	static String toJson(DataSpecialSsrcRequest data)
	{
		return JsonSerializer.serializeObject(data, new IAction2<DataSpecialSsrcRequest, HashMap<String, String>>()
		{
			public void invoke(DataSpecialSsrcRequest data, HashMap<String, String> props)
			{
				data.serializeProperties(props);
			}
		});
	}

	String toJson()
	{
		return toJson(this);
	}
}
