/*
 * A request with no properties of its own. deserializeProperties and serializeProperties both
 * defer entirely to DataRequestBase, so a round trip through fromJson and toJson carries exactly
 * the base-class fields. fromJson supplies JsonSerializer.deserializeObject with a factory and a
 * per-property callback, and toJson supplies a callback that fills the property map.
 */
package fm.icelink.callstats;

import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserAliveRequest extends DataRequestBase
{
    public DataUserAliveRequest()
    {
    }

    /**
     * Overridden only to forward, so every JSON name, null or not, reaches the base handler
     * unchanged.
     */
    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        super.deserializeProperties(jsonName, jsonValue);
    }

	static DataUserAliveRequest fromJson(String jsonValue) {
		return (DataUserAliveRequest)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserAliveRequest>()
			{
				public DataUserAliveRequest invoke()
				{
					return new DataUserAliveRequest();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserAliveRequest, String, String>()
			{
				public void invoke(DataUserAliveRequest obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        super.serializeProperties(map);
    }
	
	/**
	 * The instance toJson forwards here, and the callback runs serializeProperties to fill the
	 * map.
	 */
	static String toJson(DataUserAliveRequest request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataUserAliveRequest, HashMap<String, String>>()
		{
			public void invoke(DataUserAliveRequest obj, HashMap<String, String> props)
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
