/*
 * Holds the reply to a user-alive request, with "msg" as its only property. fromJson parses it
 * from JSON and toJson writes it back. JsonSerializer drives both directions: on read it creates
 * an instance through the factory callback, then passes each name and raw value to
 * deserializeProperties; on write it collects entries from serializeProperties.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserAliveResponse extends DataResponseBase
{
    public DataUserAliveResponse()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // A null name is skipped before comparing, and any name other than "msg" is ignored.
        // Base-class properties are not read, because super is not called.
        if (jsonName != null)
        {
            if (Global.equals(jsonName, "msg"))
            {
	            setMessage(JsonSerializer.deserializeString(jsonValue));
            }
        }
    }

	static DataUserAliveResponse fromJson(String jsonValue) {
		return (DataUserAliveResponse)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserAliveResponse>()
			{
				public DataUserAliveResponse invoke()
				{
					return new DataUserAliveResponse();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserAliveResponse, String, String>()
			{
				public void invoke(DataUserAliveResponse obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

	private String _message;
    String getMessage() {
        return _message;
    }

    void setMessage(String message) {
        _message = message;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        // A null message adds no entry, so "msg" is absent from the output and reads back as null.
        if (this.getMessage() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }
	
	/**
	 * The instance toJson forwards here, and the anonymous callback only hands the map to
	 * serializeProperties.
	 */
	static String toJson(DataUserAliveResponse response)
	{
		return JsonSerializer.serializeObject(response, new IAction2<DataUserAliveResponse, HashMap<String, String>>()
		{
			public void invoke(DataUserAliveResponse obj, HashMap<String, String> props)
			{
				obj.serializeProperties(props);
			}
		});
	}
	
	String toJson()
	{
		return toJson(this);
	}
	
}
