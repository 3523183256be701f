/*
 * Carries a user's origin id and user name in a user-details request, on top of what
 * DataRequestBase reads and writes. In both directions the base class is called first, then this
 * class handles "originID" and "userName". fromJson builds an empty instance and feeds it each
 * JSON name and raw value, while toJson collects map entries from serializeProperties. Null fields
 * are left out on write and stay null on read, so a round trip keeps them as they were.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserDetailsRequest extends DataRequestBase
{
    public DataUserDetailsRequest()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // Base properties are handled first for every name; the checks below then pick out this
        // class's two keys and ignore the rest.
        super.deserializeProperties(jsonName, jsonValue);

        if (jsonName != null)
        {
            // These key names must match the ones written in serializeProperties so that toJson
            // output reads back through fromJson.
            if (Global.equals(jsonName, "originID"))
            {
	            setOriginId(JsonSerializer.deserializeString(jsonValue));
            }
            else if (Global.equals(jsonName, "userName"))
            {
	            setUserName(JsonSerializer.deserializeString(jsonValue));
            }
        }
    }

	static DataUserDetailsRequest fromJson(String jsonValue) {
		return (DataUserDetailsRequest)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserDetailsRequest>()
			{
				public DataUserDetailsRequest invoke()
				{
					return new DataUserDetailsRequest();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserDetailsRequest, String, String>()
			{
				public void invoke(DataUserDetailsRequest obj, String jsonName, String jsonValue)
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

	private String _userName;
    String getUserName() {
        return _userName;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        // Base entries go in first, and the two own fields follow only when they are non-null.
        super.serializeProperties(map);

        if (this.getOriginId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }

        if (this.getUserName() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "userName", JsonSerializer.serializeString(this.getUserName()));
        }
    }

    void setOriginId(String originId) {
        _originId = originId;
    }

    void setUserName(String userName) {
        _userName = userName;
    }
	
	/**
	 * The instance toJson forwards here, and the callback fills the property map from
	 * serializeProperties.
	 */
	static String toJson(DataUserDetailsRequest request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataUserDetailsRequest, HashMap<String, String>>()
		{
			public void invoke(DataUserDetailsRequest obj, HashMap<String, String> props)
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
