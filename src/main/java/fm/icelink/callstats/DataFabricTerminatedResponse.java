/*
 * Carries the message returned for a fabric termination report and maps it to and from JSON
 * through the single key "msg". fromJson and toJson connect JsonSerializer to
 * deserializeProperties and serializeProperties via callbacks. Those two methods do not call
 * DataResponseBase, so the message is the only value handled here.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataFabricTerminatedResponse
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
        
    
    public DataFabricTerminatedResponse()
    {
        super();
    }
            
            /**
             * A null key is ignored, and so is any key other than "msg". For example, "message"
             * leaves the field null.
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
            * Creates a blank instance and passes each parsed name/value pair to
            * deserializeProperties.
            */
           static DataFabricTerminatedResponse fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricTerminatedResponse>()
               {
                   public DataFabricTerminatedResponse invoke()
                   {
                       return new DataFabricTerminatedResponse();
                   }
               }, new IAction3<DataFabricTerminatedResponse, String, String>()
               {
                  public void invoke(DataFabricTerminatedResponse obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // With a null message nothing is added, so the property map stays empty.
                if (getMessage() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(getMessage()));
                }
            }
        
            /**
             * Serializes through a callback that fills the property map via serializeProperties.
             */
            static String toJson(DataFabricTerminatedResponse obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricTerminatedResponse, HashMap<String, String>>()
                {
                   public void invoke(DataFabricTerminatedResponse obj, HashMap<String, String> props)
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
