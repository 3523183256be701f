/*
 * Models a JSON Web Token payload (user, application and key IDs, a token ID, and issued-at,
 * not-before and expiry times) and converts it to and from JSON. It has no base class.
 * deserializeProperties compares names directly, so a null name throws NullPointerException. The
 * three times are primitive longs: they default to 0 and are always written, while the four string
 * claims are written only when non-null. fromJson and toJson reach the two property methods
 * through callbacks passed to JsonSerializer.
 */
package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableLong;

import java.util.HashMap;

/**
 * The wire keys are "userID", "appID" and "keyID" for the three IDs, and the registered JWT claim
 * names "jti", "iat", "nbf" and "exp" for the rest.
 */
class DataJwtClaim
{
        
            private String _applicationId;
            
            String getApplicationId()
            {
                return _applicationId;
            }
            
            void setApplicationId(String value)
            {
                _applicationId = value;
            }
        
            private String _ecdsaPublicKeyId;
            
            String getEcdsaPublicKeyId()
            {
                return _ecdsaPublicKeyId;
            }
            
            void setEcdsaPublicKeyId(String value)
            {
                _ecdsaPublicKeyId = value;
            }
        
            /**
             * Like _issuedAt and _notBefore, this is a primitive long and can never be null. It
             * holds 0 until set, and a claim parsed from JSON without "exp" keeps 0.
             */
            private long _expiry;
            
            long getExpiry()
            {
                return _expiry;
            }
            
            void setExpiry(long value)
            {
                _expiry = value;
            }
        
            private long _issuedAt;
            
            long getIssuedAt()
            {
                return _issuedAt;
            }
            
            void setIssuedAt(long value)
            {
                _issuedAt = value;
            }
        
            private String _jwtId;
            
            String getJwtId()
            {
                return _jwtId;
            }
            
            void setJwtId(String value)
            {
                _jwtId = value;
            }
        
            private long _notBefore;
            
            long getNotBefore()
            {
                return _notBefore;
            }
            
            void setNotBefore(long value)
            {
                _notBefore = value;
            }
        
            private String _userId;
            
            String getUserId()
            {
                return _userId;
            }
            
            void setUserId(String value)
            {
                _userId = value;
            }
        
    
    public DataJwtClaim()
    {
        super();
    }
            
            /**
             * Precondition: name must be non-null, because name.equals dereferences it. The checks
             * are separate ifs rather than an else-if chain, but the keys are distinct literals,
             * so at most one branch runs per call.
             */
            void deserializeProperties(String name, String value)
            {
                if (name.equals("userID"))
                {
                    setUserId(JsonSerializer.deserializeString(value));
                }
                
                if (name.equals("appID"))
                {
                    setApplicationId(JsonSerializer.deserializeString(value));
                }
                
                if (name.equals("keyID"))
                {
                    setEcdsaPublicKeyId(JsonSerializer.deserializeString(value));
                }
                
                if (name.equals("jti"))
                {
                    setJwtId(JsonSerializer.deserializeString(value));
                }
                
                if (name.equals("iat"))
                {
                    // deserializeLong yields a NullableLong, which getValue unwraps into the
                    // primitive the field holds. The same applies to "nbf" and "exp" below.
                    setIssuedAt(JsonSerializer.deserializeLong(value).getValue());
                }
                
                if (name.equals("nbf"))
                {
                    setNotBefore(JsonSerializer.deserializeLong(value).getValue());
                }
                
                if (name.equals("exp"))
                {
                    setExpiry(JsonSerializer.deserializeLong(value).getValue());
                }
            }
        
           /**
            * Supplies a factory for an empty claim set and a callback that routes each parsed
            * name/value pair to deserializeProperties.
            */
           static DataJwtClaim fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataJwtClaim>()
               {
                   public DataJwtClaim invoke()
                   {
                       return new DataJwtClaim();
                   }
               }, new IAction3<DataJwtClaim, String, String>()
               {
                  public void invoke(DataJwtClaim obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            void serializeProperties(HashMap<String, String> properties)
            {
                // String claims are skipped when null, so an unset key ID simply has no "keyID"
                // entry.
                if (getUserId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "userID", JsonSerializer.serializeString(getUserId()));
                }
                
                if (getApplicationId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "appID", JsonSerializer.serializeString(getApplicationId()));
                }
                
                if (getEcdsaPublicKeyId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "keyID", JsonSerializer.serializeString(getEcdsaPublicKeyId()));
                }
                
                if (getJwtId() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "jti", JsonSerializer.serializeString(getJwtId()));
                }
                
                // The times are wrapped in NullableLong for serializeLong and are always emitted.
                // A claim set with only userID filled in still writes iat, nbf and exp, each as 0.
                HashMapExtensions.set(HashMapExtensions.getItem(properties), "iat", JsonSerializer.serializeLong(new NullableLong(getIssuedAt())));
                HashMapExtensions.set(HashMapExtensions.getItem(properties), "nbf", JsonSerializer.serializeLong(new NullableLong(getNotBefore())));
                HashMapExtensions.set(HashMapExtensions.getItem(properties), "exp", JsonSerializer.serializeLong(new NullableLong(getExpiry())));
            }
        
            /**
             * Serializes by handing serializeProperties to JsonSerializer as the callback that
             * fills the property map.
             */
            static String toJson(DataJwtClaim obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataJwtClaim, HashMap<String, String>>()
                {
                   public void invoke(DataJwtClaim obj, HashMap<String, String> props)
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
