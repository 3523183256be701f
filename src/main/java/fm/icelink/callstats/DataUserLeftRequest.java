/*
 * A request for a user who has left, adding only an origin id to the DataRequestBase fields.
 * Reading goes through fromJson, which creates an empty instance and passes each JSON name and raw
 * value to deserializeProperties. Writing goes through toJson, which collects map entries from
 * serializeProperties. Each override calls the base class before handling "originID".
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserLeftRequest extends DataRequestBase
{
    public DataUserLeftRequest()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // The base class handles every name first, so its fields are read even though this class
        // only looks for originID.
        super.deserializeProperties(jsonName, jsonValue);

        if (jsonName != null)
        {
            if (Global.equals(jsonName, "originID"))
            {
	            setOriginId(JsonSerializer.deserializeString(jsonValue));
            }
		}
    }

	static DataUserLeftRequest fromJson(String jsonValue) {
		return (DataUserLeftRequest)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserLeftRequest>()
			{
				public DataUserLeftRequest invoke()
				{
					return new DataUserLeftRequest();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserLeftRequest, String, String>()
			{
				public void invoke(DataUserLeftRequest obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

	private String _originId;
    String getOriginId() {
        return _originId;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        super.serializeProperties(map);

        // originID is left out when null, so the key is absent and reads back as null.
        if (this.getOriginId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }
    }

    void setOriginId(String originId) {
        _originId = originId;
    }
	
	/**
	 * The instance toJson forwards here, and the anonymous callback only hands the map to
	 * serializeProperties.
	 */
	static String toJson(DataUserLeftRequest request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataUserLeftRequest, HashMap<String, String>>()
		{
			public void invoke(DataUserLeftRequest obj, HashMap<String, String> props)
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
