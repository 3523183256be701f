/*
 * Reads and writes the reply to a stats conference request, whose only own property is the "msg"
 * text. fromJson gives JsonSerializer.deserializeObject two callbacks: a factory that makes an
 * empty instance, and a handler called with each JSON name and raw value. toJson goes the other
 * way, collecting map entries from serializeProperties. A null message leaves "msg" out on write,
 * and reading that output leaves it null again.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataStatsConferenceResponse extends DataResponseBase
{
    public DataStatsConferenceResponse()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // A null name is skipped, and any name other than "msg" is ignored.
        // super.deserializeProperties is not called, so base-class properties are not read here.
        if (jsonName != null)
        {
            if (Global.equals(jsonName, "msg"))
            {
	            setMessage(JsonSerializer.deserializeString(jsonValue));
            }
        }
    }

	static DataStatsConferenceResponse fromJson(String jsonValue) {
		return (DataStatsConferenceResponse)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataStatsConferenceResponse>()
			{
				public DataStatsConferenceResponse invoke()
				{
					return new DataStatsConferenceResponse();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataStatsConferenceResponse, String, String>()
			{
				public void invoke(DataStatsConferenceResponse obj, String jsonName, String jsonValue)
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

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        // Only msg is written, and only when it is set; super.serializeProperties is not called.
        if (this.getMessage() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }

    void setMessage(String message) {
        _message = message;
    }

	/**
	 * The instance toJson forwards here, and the callback fills the property map from
	 * serializeProperties.
	 */
	static String toJson(DataStatsConferenceResponse request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataStatsConferenceResponse, HashMap<String, String>>()
		{
			public void invoke(DataStatsConferenceResponse obj, HashMap<String, String> props)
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
