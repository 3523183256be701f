/*
 * Holds a token's access string, type and expiry, and converts it to and from a JSON object.
 * toJson passes serializeProperties to JsonSerializer, which uses it to fill a map from property
 * name to JSON text. fromJson has JsonSerializer create an empty instance and then pass each
 * property name and raw value to deserializeProperties.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableInteger;

import java.util.HashMap;

class DataJwtToken
{
	public DataJwtToken()
	{
	}

	private String _accessToken;

	String getAccessToken()
	{
		return _accessToken;
	}

	void setAccessToken(String value)
	{
		_accessToken = value;
	}

	/**
	 * Stored as a plain int, so it has no unset state: a new token holds 0, and that 0 is written
	 * as expires_in.
	 */
	private int _expiry;

	int getExpiry()
	{
		return _expiry;
	}

	void setExpiry(int value)
	{
		_expiry = value;
	}

	private String _tokenType;

	String getTokenType()
	{
		return _tokenType;
	}

	void setTokenType(String value)
	{
		_tokenType = value;
	}

	/**
	 * The two strings are added only when non-null, but expires_in is always added; each value
	 * goes into the map already encoded as JSON text by JsonSerializer.
	 */
	void serializeProperties(HashMap<String, String> props)
	{
		if (getAccessToken() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "access_token", JsonSerializer.serializeString(getAccessToken()));
		}
		if (getTokenType() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "token_type", JsonSerializer.serializeString(getTokenType()));
		}

		HashMapExtensions.set(HashMapExtensions.getItem(props), "expires_in", JsonSerializer.serializeInteger(new NullableInteger(getExpiry())));
	}

	/**
	 * Called once per parsed property; a null name or any name other than the three keys leaves
	 * the object unchanged.
	 */
	void deserializeProperties(String propName, String propValue)
	{
		if (propName != null)
		{
			if (Global.equals(propName, "access_token"))
			{
				this.setAccessToken(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "token_type"))
			{
				this.setTokenType(JsonSerializer.deserializeString(propValue));
			}
			else if (Global.equals(propName, "expires_in"))
			{
				this.setExpiry(JsonSerializer.deserializeInteger(propValue).getValue());
			}
		}
	}

	static DataJwtToken fromJson(String json)
	{
		return JsonSerializer.deserializeObject(
			json,
			new IFunction0<DataJwtToken>()
			{
				public DataJwtToken invoke()
				{
					return new DataJwtToken();
				}
			},
			new IAction3<DataJwtToken, String, String>()
			{
				public void invoke(DataJwtToken obj, String propName, String propValue)
				{
					obj.deserializeProperties(propName, propValue);
				}
			}
		);
	}

	static String toJson(DataJwtToken obj)
	{
		return JsonSerializer.serializeObject(obj, new IAction2<DataJwtToken, HashMap<String, String>>()
		{
			public void invoke(DataJwtToken data, HashMap<String, String> props)
			{
				data.serializeProperties(props);
			}
		});
	}

	/**
	 * Instance shortcut for the static toJson, so callers can serialize a token without naming the
	 * class.
	 */
	String toJson()
	{
		return toJson(this);
	}
}
