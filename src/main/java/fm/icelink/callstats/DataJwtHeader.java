/*
 * Holds the two JWT header fields, the algorithm ("alg") and the type ("typ"), and converts them
 * to and from JSON. fromJson and toJson give JsonSerializer callbacks that reach
 * deserializeProperties and serializeProperties, and there is no base class to defer to. Unlike
 * DataJwtClaim, this class tolerates a null key by returning early.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataJwtHeader
{
        
            private String _algorithm;
            
            String getAlgorithm()
            {
                return _algorithm;
            }
            
            void setAlgorithm(String value)
            {
                _algorithm = value;
            }
        
            private String _type;
            
            String getType()
            {
                return _type;
            }
            
            void setType(String value)
            {
                _type = value;
            }
        
    
    public DataJwtHeader()
    {
        super();
    }
            
            /**
             * Keys match exactly. "ALG" or "type" are ignored, and the matching field stays null.
             */
            void deserializeProperties(String key, String value)
            {
                if (key == null)
				{
					return;
				}
                else if (Global.equals(key, "alg"))
                {
                    setAlgorithm(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "typ"))
                {
                    setType(JsonSerializer.deserializeString(value));
                }
            }
        
           /**
            * Creates an empty header and forwards each parsed name/value pair to
            * deserializeProperties.
            */
           static DataJwtHeader fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataJwtHeader>()
               {
                   public DataJwtHeader invoke()
                   {
                       return new DataJwtHeader();
                   }
               }, new IAction3<DataJwtHeader, String, String>()
               {
                  public void invoke(DataJwtHeader obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            /**
             * Null fields are left out, so a header with only the algorithm set produces just the
             * "alg" entry.
             */
            void serializeProperties(HashMap<String, String> properties)
            {
                if (getAlgorithm() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "alg", JsonSerializer.serializeString(getAlgorithm()));
                }
                
                if (getType() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "typ", JsonSerializer.serializeString(getType()));
                }
            }
        
            /**
             * Serializes through a callback that fills the property map via serializeProperties.
             */
            static String toJson(DataJwtHeader obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataJwtHeader, HashMap<String, String>>()
                {
                   public void invoke(DataJwtHeader obj, HashMap<String, String> props)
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
