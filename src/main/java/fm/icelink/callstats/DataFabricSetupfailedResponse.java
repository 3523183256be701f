/*
 * Carries the message returned for a fabric setup failure report and maps it to and from JSON
 * under the single key "msg". fromJson and toJson reach deserializeProperties and
 * serializeProperties through callbacks handed to JsonSerializer. Neither property method calls
 * into DataResponseBase, so the message is the only value read or written here.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataFabricSetupfailedResponse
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
        
    
    public DataFabricSetupfailedResponse()
    {
        super();
    }
            
            /**
             * A null key returns early. Only "msg" is recognised, so a key such as "message" is
             * ignored and the message stays null.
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
            * Builds a blank instance and routes each parsed name/value pair through
            * deserializeProperties.
            */
           static DataFabricSetupfailedResponse fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricSetupfailedResponse>()
               {
                   public DataFabricSetupfailedResponse invoke()
                   {
                       return new DataFabricSetupfailedResponse();
                   }
               }, new IAction3<DataFabricSetupfailedResponse, String, String>()
               {
                  public void invoke(DataFabricSetupfailedResponse obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // A null message leaves the map untouched, so a fresh instance contributes no
                // "msg" entry at all.
                if (getMessage() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(getMessage()));
                }
            }
        
            /**
             * Serializes by letting the instance fill the property map through
             * serializeProperties.
             */
            static String toJson(DataFabricSetupfailedResponse obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricSetupfailedResponse, HashMap<String, String>>()
                {
                   public void invoke(DataFabricSetupfailedResponse obj, HashMap<String, String> props)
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
