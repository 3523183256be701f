/*
 * Holds the reply to a user-details request, whose only own property is the "msg" text. fromJson
 * lets JsonSerializer.deserializeObject create an empty instance, then calls deserializeProperties
 * for each JSON name and raw value. toJson collects map entries from serializeProperties. A null
 * message is left out on write and stays null when that output is read back.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserDetailsResponse extends DataResponseBase
{
    public DataUserDetailsResponse()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // A null name is skipped, and any name other than "msg" is ignored; super is not called,
        // so base-class properties are not read here.
        if (jsonName != null)
        {
            if (Global.equals(jsonName, "msg"))
            {
	            setMessage(JsonSerializer.deserializeString(jsonValue));
            }
        }
    }

	static DataUserDetailsResponse fromJson(String jsonValue) {
		return (DataUserDetailsResponse)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserDetailsResponse>()
			{
				public DataUserDetailsResponse invoke()
				{
					return new DataUserDetailsResponse();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserDetailsResponse, String, String>()
			{
				public void invoke(DataUserDetailsResponse obj, String jsonName, String jsonValue)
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
        // Only msg is written, and only when it is set; super.serializeProperties is not called.
        if (this.getMessage() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }
	
	/**
	 * The instance toJson forwards here, and the anonymous callback only hands the map to
	 * serializeProperties.
	 */
	static String toJson(DataUserDetailsResponse response)
	{
		return JsonSerializer.serializeObject(response, new IAction2<DataUserDetailsResponse, HashMap<String, String>>()
		{
			public void invoke(DataUserDetailsResponse obj, HashMap<String, String> props)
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
