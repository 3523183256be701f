/*
 * Reports that a fabric connection has ended, identified by origin, remote and connection IDs, and
 * converts the report to and from JSON. fromJson and toJson pass JsonSerializer callbacks that
 * reach deserializeProperties and serializeProperties. Those methods call the DataRequestBase
 * versions before handling the three ID keys, so base fields share the same JSON object. IDs that
 * are null are not written.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Each ID travels under a key ending in upper-case "ID": "originID", "remoteID" and
 * "connectionID".
 */
class DataFabricTerminatedRequest
    extends DataRequestBase
{
        
            private String _connectionId;
            
            public String getConnectionId()
            {
                return _connectionId;
            }
            
            public void setConnectionId(String value)
            {
                _connectionId = value;
            }
        
            private String _originId;
            
            public String getOriginId()
            {
                return _originId;
            }
            
            public void setOriginId(String value)
            {
                _originId = value;
            }
        
            private String _remoteId;
            
            public String getRemoteId()
            {
                return _remoteId;
            }
            
            public void setRemoteId(String value)
            {
                _remoteId = value;
            }
        
    
    /**
     * The three IDs start null. An ID missing from parsed JSON therefore stays null and is omitted
     * if the object is written back out.
     */
    public DataFabricTerminatedRequest()
    {
        super();
    }
            
            protected void deserializeProperties(String key, String value)
            {
                // The base class receives every pair first, null keys included, because the guard
                // comes after this call.
                super.deserializeProperties(key, value);
                // A null key stops here, after the base class has already seen it.
                if (key == null)
				{
					return;
				}
                else if (Global.equals(key, "originID"))
                {
                    setOriginId(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "remoteID"))
                {
                    setRemoteId(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "connectionID"))
                {
                    setConnectionId(JsonSerializer.deserializeString(value));
                }
            }
        
           /**
            * Supplies a factory for an empty instance and a callback that sends each parsed pair
            * to deserializeProperties.
            */
           static DataFabricTerminatedRequest fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricTerminatedRequest>()
               {
                   public DataFabricTerminatedRequest invoke()
                   {
                       return new DataFabricTerminatedRequest();
                   }
               }, new IAction3<DataFabricTerminatedRequest, String, String>()
               {
                  public void invoke(DataFabricTerminatedRequest obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // Base properties are written first, then each ID only when non-null. With only
                // the connection ID set, "connectionID" is the one key added here.
                super.serializeProperties(properties);
                if (getOriginId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "originID", JsonSerializer.serializeString(getOriginId()));
                }
                
                if (getRemoteId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteID", JsonSerializer.serializeString(getRemoteId()));
                }
                
                if (getConnectionId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "connectionID", JsonSerializer.serializeString(getConnectionId()));
                }
            }
        
            /**
             * Serializes by letting the instance fill the property map through
             * serializeProperties.
             */
            static String toJson(DataFabricTerminatedRequest obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricTerminatedRequest, HashMap<String, String>>()
                {
                   public void invoke(DataFabricTerminatedRequest obj, HashMap<String, String> props)
                   {
                      obj.serializeProperties(props);
                   }
                });
            }
            
            /**
             * Delegates to the static toJson with this instance.
             */
            String toJson()
            {
               return toJson(this);
            }
        
    
}
