/*
 * Holds the details of a failed fabric setup (origin ID, reason, name, message and stack trace
 * text) and converts them to and from JSON. fromJson gives JsonSerializer a factory and a per-pair
 * callback that lands in deserializeProperties. toJson gives it a callback that fills a string map
 * through serializeProperties. Both property methods call the DataRequestBase versions first, so
 * base fields share the same JSON object with these five. Each map value is the output of
 * JsonSerializer.serializeString, and null fields are left out.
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
 * Wire keys mostly match the property names; the one that differs is the origin, which travels as
 * "originID" rather than "originId".
 */
class DataFabricSetupfailedRequest
    extends DataRequestBase
{
        
            private String _message;
            
            public String getMessage()
            {
                return _message;
            }
            
            public void setMessage(String value)
            {
                _message = value;
            }
        
            private String _name;
            
            public String getName()
            {
                return _name;
            }
            
            public void setName(String value)
            {
                _name = value;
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
        
            private String _reason;
            
            public String getReason()
            {
                return _reason;
            }
            
            public void setReason(String value)
            {
                _reason = value;
            }
        
            private String _stack;
            
            public String getStack()
            {
                return _stack;
            }
            
            public void setStack(String value)
            {
                _stack = value;
            }
        
    
    /**
     * All five fields start null. Any key missing from parsed JSON keeps its field null, and that
     * field is then omitted again when the object is re-serialized.
     */
    public DataFabricSetupfailedRequest()
    {
        super();
    }
            
            protected void deserializeProperties(String key, String value)
            {
                // The base class sees every pair before the null check below, so it also receives
                // null keys. Keys it handles match none of the branches here and fall through
                // untouched.
                super.deserializeProperties(key, value);
                // Key comparison is exact: a key spelled "originId", with a lower-case d, matches
                // nothing and is ignored, and only "originID" sets the origin.
                if (key == null)
				{
					return;
				}
                else if (Global.equals(key, "originID"))
                {
                    setOriginId(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "reason"))
                {
                    setReason(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "name"))
                {
                    setName(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "message"))
                {
                    setMessage(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "stack"))
                {
                    setStack(JsonSerializer.deserializeString(value));
                }
            }
        
           /**
            * Supplies a factory for a blank instance and a callback that forwards each parsed
            * name/value pair to deserializeProperties. The result is whatever deserializeObject
            * builds from those two.
            */
           static DataFabricSetupfailedRequest fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricSetupfailedRequest>()
               {
                   public DataFabricSetupfailedRequest invoke()
                   {
                       return new DataFabricSetupfailedRequest();
                   }
               }, new IAction3<DataFabricSetupfailedRequest, String, String>()
               {
                  public void invoke(DataFabricSetupfailedRequest obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // Base properties go in first. Each field below is written only when non-null, so
                // a request with only the reason set adds just the "reason" key beyond the base
                // ones.
                super.serializeProperties(properties);
                if (getOriginId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "originID", JsonSerializer.serializeString(getOriginId()));
                }
                
                if (getReason() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "reason", JsonSerializer.serializeString(getReason()));
                }
                
                if (getName() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "name", JsonSerializer.serializeString(getName()));
                }
                
                if (getMessage() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "message", JsonSerializer.serializeString(getMessage()));
                }
                
                if (getStack() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "stack", JsonSerializer.serializeString(getStack()));
                }
            }
        
            /**
             * Serializes through a callback that lets the instance fill the property map via
             * serializeProperties, base keys included.
             */
            static String toJson(DataFabricSetupfailedRequest obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricSetupfailedRequest, HashMap<String, String>>()
                {
                   public void invoke(DataFabricSetupfailedRequest obj, HashMap<String, String> props)
                   {
                      obj.serializeProperties(props);
                   }
                });
            }
            
            /**
             * Convenience form that delegates to the static toJson with this instance.
             */
            String toJson()
            {
               return toJson(this);
            }
        
    
}
