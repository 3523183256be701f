/*
 * Request message carrying the origin, remote and connection ids and the local and remote SDP text
 * of one connection, on top of the base request fields. toJson runs serializeProperties through
 * JsonSerializer, which writes the base fields first and then each of this class's non-null
 * strings. fromJson creates an empty instance and passes every property name and raw value to
 * deserializeProperties, which offers it first to the base and then to this class's own keys.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataSpecialSdpRequest extends DataRequestBase
{
	public DataSpecialSdpRequest()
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

	private String _localSDP;

	public String getLocalSDP()
	{
		return _localSDP;
	}

	public void setLocalSDP(String value)
	{
		_localSDP = value;
	}

	private String _remoteSDP;

	public String getRemoteSDP()
	{
		return _remoteSDP;
	}

	public void setRemoteSDP(String value)
	{
		_remoteSDP = value;
	}

	@Override
	protected void serializeProperties(HashMap<String, String> props)
	{
		// Base fields go in first; without this call, localID, deviceID and timestamp would be
		// missing from the output.
		super.serializeProperties(props);

		// Each of the five strings is written only when set, so an unset SDP leaves its key out of
		// the JSON entirely.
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
		if (getLocalSDP() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "localSDP", JsonSerializer.serializeString(getLocalSDP()));
		}
		if (getRemoteSDP() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "remoteSDP", JsonSerializer.serializeString(getRemoteSDP()));
		}
	}

	@Override
	protected void deserializeProperties(String propName, String propValue)
	{
		// The base handles localID, deviceID and timestamp, and none of those names match the keys
		// below, so each property is set by at most one of the two steps.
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
			else if (Global.equals(propName, "localSDP"))
			{
				this.setLocalSDP(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "remoteSDP"))
			{
				this.setRemoteSDP(JsonSerializer.deserializeString(propValue));
			}
		}
	}

	/**
	 * Returns whatever JsonSerializer.deserializeObject produces for the given text; that method
	 * fills a fresh instance by calling deserializeProperties once for each property.
	 */
	static DataSpecialSdpRequest fromJson(String json)
	{
		return JsonSerializer.deserializeObject(
			json,
			new IFunction0<DataSpecialSdpRequest>()
			{
				public DataSpecialSdpRequest invoke()
				{
					return new DataSpecialSdpRequest();
				}
			},
			new IAction3<DataSpecialSdpRequest, String, String>()
			{
				public void invoke(DataSpecialSdpRequest data, String propName, String propValue)
				{
					data.deserializeProperties(propName, propValue);
				}
			}
		);
	}

	/**
	 * Static form used by the instance toJson; the callback lets JsonSerializer collect this
	 * object's properties, the base fields included.
	 */
	static String toJson(DataSpecialSdpRequest data)
	{
		return JsonSerializer.serializeObject(data, new IAction2<DataSpecialSdpRequest, HashMap<String, String>>()
		{
			public void invoke(DataSpecialSdpRequest data, HashMap<String, String> props)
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
