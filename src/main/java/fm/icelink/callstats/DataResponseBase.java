/*
 * Shared base for response messages that holds a status string and maps it to and from the JSON
 * key status, which is written only when non-null.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

abstract class DataResponseBase
{
	protected DataResponseBase()
	{
	}

	private String _status;

	String getStatus()
	{
		return _status;
	}

	void setStatus(String value)
	{
		_status = value;
	}

	protected void serializeProperties(HashMap<String, String> props)
	{
		if (getStatus() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "status", JsonSerializer.serializeString(getStatus()));
		}
	}

	/**
	 * A null name or any name other than status is ignored.
	 */
	protected void deserializeProperties(String propName, String propValue)
	{
		if (propName != null)
		{
			if (Global.equals(propName, "status"))
			{
				this.setStatus(JsonSerializer.deserializeString(propValue));
			}
		}
	}
}
