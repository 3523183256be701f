/*
 * Carries the message returned for a fabric state-change report, mapped to and from JSON under the
 * one key "msg". JsonSerializer drives both directions through the callbacks in fromJson and
 * toJson, which reach deserializeProperties and serializeProperties. DataResponseBase is not
 * called from either property method, so only the message takes part.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataFabricStatechangeResponse
    extends DataResponseBase
{
        
            private String _message;
            
            String getMessage()
            {
                return _message;
            }
            
            void setMessage(String value)
            {
                _message = value;
            }
        
    
    public DataFabricStatechangeResponse()
    {
        super();
    }
            
            /**
             * Only "msg" sets anything. A null key returns at once, and other keys, including
             * "message", leave the message null.
             */
            protected void deserializeProperties(String key, String value)
            {
                if (key == null)
				{
					return;
				}
                else if (Global.equals(key, "msg"))
                {
                    setMessage(JsonSerializer.deserializeString(value));
                }
            }
        
           /**
            * Creates an empty instance and forwards every parsed name/value pair to
            * deserializeProperties.
            */
           static DataFabricStatechangeResponse fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricStatechangeResponse>()
               {
                   public DataFabricStatechangeResponse invoke()
                   {
                       return new DataFabricStatechangeResponse();
                   }
               }, new IAction3<DataFabricStatechangeResponse, String, String>()
               {
                  public void invoke(DataFabricStatechangeResponse obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // The key is added only for a non-null message, so an unset message yields an
                // empty property map.
                if (getMessage() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(getMessage()));
                }
            }
        
            /**
             * Serializes by handing the instance's serializeProperties to JsonSerializer as the
             * map-filling callback.
             */
            static String toJson(DataFabricStatechangeResponse obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricStatechangeResponse, HashMap<String, String>>()
                {
                   public void invoke(DataFabricStatechangeResponse obj, HashMap<String, String> props)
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
