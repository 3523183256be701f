/*
 * Shared base for request messages: it holds a local id, a device id and a timestamp, and reads
 * and writes them under localID, deviceID and timestamp. Both request subclasses override
 * serializeProperties and deserializeProperties and call these versions first, so their JSON
 * carries these base fields alongside their own.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;

import java.util.Date;
import java.util.HashMap;

abstract class DataRequestBase
{
	protected DataRequestBase()
	{
	}

	private String _localId;

	String getLocalId()
	{
		return _localId;
	}

	void setLocalId(String value)
	{
		_localId = value;
	}

	private String _deviceId;

	public String getDeviceId()
	{
		return _deviceId;
	}

	public void setDeviceId(String value)
	{
		_deviceId = value;
	}

	/**
	 * Defaults to the moment the object is built, so a request whose timestamp is never set is
	 * stamped with its creation time.
	 */
	private Date _timestamp = new Date();

	Date getTimestamp()
	{
		return _timestamp;
	}

	void setTimestamp(Date value)
	{
		_timestamp = value;
	}

	protected void serializeProperties(HashMap<String, String> props)
	{
		if (getLocalId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "localID", JsonSerializer.serializeString(getLocalId()));
		}
		if (getDeviceId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "deviceID", JsonSerializer.serializeString(getDeviceId()));
		}

		// Always written, converted by Utility.dateTimeToCallStatsMillis; deserializeProperties
		// turns it back with Utility.callStatsMillisToDateTime.
		HashMapExtensions.set(HashMapExtensions.getItem(props), "timestamp", Utility.dateTimeToCallStatsMillis(getTimestamp()));
	}

	protected void deserializeProperties(String propName, String propValue)
	{
		if (propName != null)
		{
			if (Global.equals(propName, "localID"))
			{
				this.setLocalId(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "deviceID"))
			{
				this.setDeviceId(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "timestamp"))
			{
				this.setTimestamp(Utility.callStatsMillisToDateTime(propValue));
			}
		}
	}
}
