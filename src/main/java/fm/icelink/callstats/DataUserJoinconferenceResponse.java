/*
 * The reply to a join-conference request, adding a "ucID" string to whatever DataResponseBase
 * reads and writes. Unlike the "msg" responses in this package, both deserializeProperties and
 * serializeProperties here call the base class first. fromJson builds an empty instance and feeds
 * it each JSON name with its raw value. toJson fills a property map from serializeProperties.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserJoinconferenceResponse extends DataResponseBase
{
    public DataUserJoinconferenceResponse()
    {
    }

    @Override
    protected void deserializeProperties(String jsonName, String jsonValue)
    {
        // The base class sees every name first; ucID is then picked out here, and all other names
        // are left to the base.
        super.deserializeProperties(jsonName, jsonValue);

        if (jsonName != null)
        {
            if (Global.equals(jsonName, "ucID"))
			{
				setUcId(JsonSerializer.deserializeString(jsonValue));
			}
        }
    }

	static DataUserJoinconferenceResponse fromJson(String jsonValue) {
		return (DataUserJoinconferenceResponse)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserJoinconferenceResponse>()
			{
				public DataUserJoinconferenceResponse invoke()
				{
					return new DataUserJoinconferenceResponse();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserJoinconferenceResponse, String, String>()
			{
				public void invoke(DataUserJoinconferenceResponse obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

	private String _ucId;
    public String getUcId() {
        return _ucId;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        super.serializeProperties(map);

        // A null ucID adds no entry, so the key is absent and reads back as null.
        if (this.getUcId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "ucID", JsonSerializer.serializeString(this.getUcId()));
        }
    }

    public void setUcId(String ucId) {
        _ucId = ucId;
    }
	
	/**
	 * The instance toJson forwards here, and the callback fills the property map from
	 * serializeProperties.
	 */
	static String toJson(DataUserJoinconferenceResponse request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataUserJoinconferenceResponse, HashMap<String, String>>()
		{
			public void invoke(DataUserJoinconferenceResponse obj, HashMap<String, String> props)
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
