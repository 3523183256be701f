/*
 * Request body that carries origin, remote and connection identifiers on top of the fields handled
 * by DataRequestBase. fromJson builds an empty instance and lets JsonSerializer pass it each
 * parsed name and value. toJson lets JsonSerializer collect the name-value pairs that
 * serializeProperties adds. Each property override runs the base version first, then handles its
 * own three keys.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataFabricActionRequest extends DataRequestBase 
{
	/**
	 * These three stay null until set or parsed, and serialization omits them while null.
	 */
	private String _connectionId;
	
	private String _originId;
	
	private String _remoteId;

    @Override
    protected void deserializeProperties(String name, String value)
    {
        // The base class sees every name before the checks below.
        super.deserializeProperties(name, value);
        
        if (name != null)
        {
            // The JSON keys end in uppercase "ID" (for example "originID"), spelled differently
            // from the getters.
            if (Global.equals(name, "originID")) 
            {
                setOriginId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "remoteID")) 
            {
                setRemoteId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "connectionID")) 
            {
                setConnectionId(JsonSerializer.deserializeString(value));
            }
        }
    }

    public DataFabricActionRequest()
    {
    }


    static DataFabricActionRequest fromJson(final String value)
    {
        // The factory supplies a fresh instance, and the second callback is invoked for each
        // parsed property.
        return JsonSerializer.<DataFabricActionRequest>deserializeObject(value, new IFunction0<DataFabricActionRequest>()
        {
            @Override
            public DataFabricActionRequest invoke()
            {
                return new DataFabricActionRequest();
            }
        }, new IAction3<DataFabricActionRequest, String, String>()
        {
            @Override
            public void invoke(DataFabricActionRequest obj, String name, String value)
            {
                obj.deserializeProperties(name, value);
            }
        });
    }
    
    
    public String getConnectionId()
    {
        return _connectionId;
    }
    
    
    public String getOriginId()
    {
        return _originId;
    }
    
    
    public String getRemoteId()
    {
        return _remoteId;
    }


    @Override
    protected void serializeProperties(HashMap<String, String> items)
    {
        // Base pairs go into items first; a null identifier is left out rather than written.
        super.serializeProperties(items);
        
        if (getOriginId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "originID", JsonSerializer.serializeString(getOriginId()));
        }
        if (getRemoteId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "remoteID", JsonSerializer.serializeString(getRemoteId()));
        }
        if (getConnectionId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "connectionID", JsonSerializer.serializeString(getConnectionId()));
        }
    }

    
    public void setConnectionId(String value)
    {
        _connectionId = value;
    }
    
    
    public void setOriginId(String value)
    {
        _originId = value;
    }
    
    
    public void setRemoteId(String value)
    {
        _remoteId = value;
    }


    static String toJson(DataFabricActionRequest obj)
    {
        return JsonSerializer.<DataFabricActionRequest>serializeObject(obj, new IAction2<DataFabricActionRequest, HashMap<String, String>>()
        {
            @Override
            public void invoke(DataFabricActionRequest obj, HashMap<String, String> items)
            {
                obj.serializeProperties(items);
            }
        });
    }


    /**
     * Instance shortcut for the static toJson.
     */
    String toJson()
    {
        return toJson(this);
    }
}
