/*
 * Response message whose only own field is a message text, stored under the JSON key msg. toJson
 * and fromJson work through JsonSerializer, with serializeProperties and deserializeProperties as
 * the callbacks, in the same way as the request classes.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataSpecialSdpResponse extends DataResponseBase
{
	public DataSpecialSdpResponse()
	{
		super();
	}

	private String _message;

	String getMessage()
	{
		return _message;
	}

	void setMessage(String value)
	{
		_message = value;
	}

	/**
	 * Writes msg only when it is non-null; this override doesn't call the base version, so the
	 * output holds at most this one key.
	 */
	@Override
	protected void serializeProperties(HashMap<String, String> props)
	{
		if (getMessage() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "msg", JsonSerializer.serializeString(getMessage()));
		}
	}

	@Override
	protected void deserializeProperties(String propName, String propValue)
	{
		// Only msg is recognised; a null name or any other name leaves the object unchanged.
		if (propName != null)
		{
			if (Global.equals(propName, "msg"))
			{
				this.setMessage(JsonSerializer.deserializeString(propValue));
			}
		}
	}

	/**
	 * Builds an empty response and lets JsonSerializer feed each parsed property to
	 * deserializeProperties.
	 */
	static DataSpecialSdpResponse fromJson(String json)
	{
		return JsonSerializer.deserializeObject(
			json,
			new IFunction0<DataSpecialSdpResponse>()
			{
				public DataSpecialSdpResponse invoke()
				{
					return new DataSpecialSdpResponse();
				}
			},
			new IAction3<DataSpecialSdpResponse, String, String>()
			{
				public void invoke(DataSpecialSdpResponse data, String propName, String propValue)
				{
					data.deserializeProperties(propName, propValue);
				}
			}
		);
	}

	static String toJson(DataSpecialSdpResponse data)
	{
		return JsonSerializer.serializeObject(data, new IAction2<DataSpecialSdpResponse, HashMap<String, String>>()
		{
			public void invoke(DataSpecialSdpResponse data, HashMap<String, String> props)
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
