/*
 * Records a state change on a fabric connection: which kind of state changed, its previous and new
 * values, and the origin, remote and connection IDs. It converts this record to and from JSON. The
 * kind is held as a ChangedStateType and crosses the wire as a camel-case name through
 * changedStateToString and changedStateFromString; the other five fields are plain strings.
 * fromJson and toJson pass JsonSerializer callbacks that reach deserializeProperties and
 * serializeProperties, and each of those lets DataRequestBase handle its own keys first. Null
 * string fields are skipped on output, but the changed-state key is always written.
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
 * Some wire keys differ from the property names. previousState travels as "prevState", and the IDs
 * travel as "originID", "remoteID" and "connectionID".
 */
class DataFabricStatechangeRequest
    extends DataRequestBase
{
        
            /**
             * When the "changedState" key is parsed, any non-null name sets this to one of the
             * four listed constants. It stays null only if the key is absent or its decoded string
             * is null.
             */
            private ChangedStateType _changedState;
            
            public ChangedStateType getChangedState()
            {
                return _changedState;
            }
            
            public void setChangedState(ChangedStateType value)
            {
                _changedState = value;
            }
        
            private String _connectionId;
            
            public String getConnectionId()
            {
                return _connectionId;
            }
            
            public void setConnectionId(String value)
            {
                _connectionId = value;
            }
        
            /**
             * The previous and new state values are free-form strings, not ChangedStateType.
             * Nothing checks them against the changed kind.
             */
            private String _newState;
            
            public String getNewState()
            {
                return _newState;
            }
            
            public void setNewState(String value)
            {
                _newState = value;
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
        
            private String _previousState;
            
            public String getPreviousState()
            {
                return _previousState;
            }
            
            public void setPreviousState(String value)
            {
                _previousState = value;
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
     * Every field starts null. This matters for serialization: string fields left null are
     * omitted, while the changed state is still emitted.
     */
    public DataFabricStatechangeRequest()
    {
        super();
    }
            
            /**
             * Unrecognised names fall back to ConnectionState, so an unknown kind reads back as a
             * connection state change. A null argument gives null, so an unset kind reads back unset.
             */
            private ChangedStateType changedStateFromString(String fromString)
            {
                if (fromString == null)
                {
                    return null;
                }
                
                // Matching is exact and case-sensitive. "ConnectionState" or "signalingstate"
                // match no branch and fall through to the ConnectionState default at the end.
                if (fromString.equals("connectionState"))
                {
                    return ChangedStateType.ConnectionState;
                }
                
                if (fromString.equals("iceConnectionState"))
                {
                    return ChangedStateType.IceConnectionState;
                }
                
                if (fromString.equals("iceGatheringState"))
                {
                    return ChangedStateType.IceGatheringState;
                }
                
                if (fromString.equals("signalingState"))
                {
                    return ChangedStateType.SignalingState;
                }
                
                return ChangedStateType.ConnectionState;
            }
        
            /**
             * This is the inverse of changedStateFromString for the four listed kinds. A null
             * argument, or any value not matched below, gives null. A parsed value fed back gives
             * its canonical name, so an unknown "foo" read in is written out again as
             * "connectionState".
             */
            private String changedStateToString(ChangedStateType inVal)
            {
                
                if (inVal == ChangedStateType.SignalingState)
                {
                    return "signalingState";
                }
                
                if (inVal == ChangedStateType.ConnectionState)
                {
                    return "connectionState";
                }
                
                if (inVal == ChangedStateType.IceConnectionState)
                {
                    return "iceConnectionState";
                }
                
                if (inVal == ChangedStateType.IceGatheringState)
                {
                    return "iceGatheringState";
                }
                
                return null;
            }
        
            protected void deserializeProperties(String key, String value)
            {
                // The base class handles the pair first, and it sees null keys as well, since the
                // guard comes after this call.
                super.deserializeProperties(key, value);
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
                else if (Global.equals(key, "prevState"))
                {
                    setPreviousState(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "newState"))
                {
                    setNewState(JsonSerializer.deserializeString(value));
                }
                else if (Global.equals(key, "changedState"))
                {
                    // The raw JSON value is decoded to a string before mapping. For example, a
                    // value decoding to "iceGatheringState" sets IceGatheringState, while
                    // "ICEGATHERINGSTATE" sets ConnectionState.
                    setChangedState(changedStateFromString(JsonSerializer.deserializeString(value)));
                }
            }
        
           /**
            * Creates a blank instance and forwards each parsed name/value pair to
            * deserializeProperties through the callback given to JsonSerializer.
            */
           static DataFabricStatechangeRequest fromJson(String json)
            {
               return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricStatechangeRequest>()
               {
                   public DataFabricStatechangeRequest invoke()
                   {
                       return new DataFabricStatechangeRequest();
                   }
               }, new IAction3<DataFabricStatechangeRequest, String, String>()
               {
                  public void invoke(DataFabricStatechangeRequest obj, String name, String value)
                  {
                      obj.deserializeProperties(name, value);
                  }
               });
            }
        
            protected void serializeProperties(HashMap<String, String> properties)
            {
                // Base properties are written first. The five string fields below are each added
                // only when non-null.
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
                
                if (getPreviousState() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "prevState", JsonSerializer.serializeString(getPreviousState()));
                }
                
                if (getNewState() != null)
                {
                    HashMapExtensions.set(HashMapExtensions.getItem(properties), "newState", JsonSerializer.serializeString(getNewState()));
                }
                
                // This key is written unconditionally. With no kind set, changedStateToString
                // returns null and that null is passed to serializeString, so the key appears in
                // the map whatever serializeString makes of a null.
                HashMapExtensions.set(HashMapExtensions.getItem(properties), "changedState", JsonSerializer.serializeString(changedStateToString(getChangedState())));
            }
        
            /**
             * Serializes through a callback that lets the instance populate the property map, base
             * keys included.
             */
            static String toJson(DataFabricStatechangeRequest obj)
            {
                return JsonSerializer.serializeObject(obj, new IAction2<DataFabricStatechangeRequest, HashMap<String, String>>()
                {
                   public void invoke(DataFabricStatechangeRequest obj, HashMap<String, String> props)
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
