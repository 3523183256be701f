/*
 * Converts a request record between JSON and fields holding origin, remote and connection IDs, a
 * delay, the current ICE candidate pair, and the current and previous ICE connection state
 * strings. For reading, fromJson has JsonSerializer build a blank instance and then feed it each
 * name and value pair through deserializeProperties. For writing, toJson has JsonSerializer call
 * serializeProperties to fill a map from name to encoded value. In both directions the base
 * class's keys are handled before this class's own. The candidate pair is carried as nested JSON
 * through DataFabricCandidatePair's own fromJson and toJson.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableLong;

import java.util.HashMap;

/**
 * Used for deserializing and serializing JSON.
 */
class DataFabricDroppedRequest extends DataRequestBase
{
  /**
   * fromJson's factory calls this constructor, so a fresh instance starts with null strings, a
   * null pair and a delay of 0.
   */
  public DataFabricDroppedRequest()
  {
  }

  /**
   * Deserializes properties.
   */
  @Override
  protected void deserializeProperties(String name, String value)
  {
    // The base class sees every name, including the ones matched below, so its keys are read
    // before this class checks its own.
    super.deserializeProperties(name, value);
    // With a null name, only the base class gets the call; none of the names below are matched.
    if (name != null)
    {
      // After the base keys, only these seven names are recognized; any other key is ignored. Keys
      // are case-sensitive, such as "originID" with a capital ID.
      if (Global.equals(name, "originID"))
      {
        setOriginId(JsonSerializer.<String>deserializeString(value));
      }
      else if (Global.equals(name, "remoteID"))
      {
        setRemoteId(JsonSerializer.<String>deserializeString(value));
      }
      else if (Global.equals(name, "delay"))
      {
        // The delay comes back as a nullable wrapper and is unwrapped into the primitive field.
        // For example, a value of 250 sets the delay to 250.
        setdelay(JsonSerializer.deserializeLong(value).getValue());
      }
      else if (Global.equals(name, "connectionID"))
      {
        setConnectionId(JsonSerializer.<String>deserializeString(value));
      }
      else if (Global.equals(name, "currIceCandidatePair"))
      {
        // The value here is the nested object's raw JSON, so it goes to the pair's own parser
        // rather than to a string decoder.
        setCurrentIceCandidatePair(DataFabricCandidatePair.fromJson(value));
      }
      else if (Global.equals(name, "currIceConnectionState"))
      {
        setCurrentIceConnectionState(JsonSerializer.<String>deserializeString(value));
      }
      else if (Global.equals(name, "prevIceConnectionState"))
      {
        setPreviousIceConnectionState(JsonSerializer.<String>deserializeString(value));
      }
    }
  }

  /**
   * Gets an instance of this type from JSON.
   * @param json The JSON.
   * @return An instance of this type.
   */
  static DataFabricDroppedRequest fromJson(String json)
  {
    // The first callback makes the empty target, and the second routes each parsed property into
    // it.
    return JsonSerializer.<DataFabricDroppedRequest>deserializeObject(json,
      new IFunction0<DataFabricDroppedRequest>()  {
        public DataFabricDroppedRequest invoke()  {
          return new DataFabricDroppedRequest();
        }
      } , new IAction3<DataFabricDroppedRequest, String, String>()  {
        public void invoke(DataFabricDroppedRequest obj, String name, String value)  {
          obj.deserializeProperties(name, value);
        }
      });
  }

  private String _originId;

  /**
   * Gets origin ID.
   */
  public String getOriginId()
  {
    return _originId;
  }

  private String _remoteId;

  /**
   * Gets remote ID.
   */
  public String getRemoteId()
  {
    return _remoteId;
  }

  /**
   * Being primitive, the delay can never be absent. It defaults to 0 when no "delay" key was read.
   */
  private long _delay;

  /**
   * Gets delay.
   */
  public long getdelay()
  {
    return _delay;
  }

  private String _connectionId;

  /**
   * Gets connection ID.
   */
  public String getConnectionId()
  {
    return _connectionId;
  }

  private DataFabricCandidatePair _currentIceCandidatePair;

  /**
   * Gets current ICE candidate pair.
   */
  public DataFabricCandidatePair getCurrentIceCandidatePair()
  {
    return _currentIceCandidatePair;
  }

  private String _currentIceConnectionState;

  /**
   * Gets current ICE connection state.
   */
  public String getCurrentIceConnectionState()
  {
    return _currentIceConnectionState;
  }

  private String _previousIceConnectionState;

  /**
   * Gets previous ICE connection state.
   */
  public String getPreviousIceConnectionState()
  {
    return _previousIceConnectionState;
  }

  /**
   * Serializes properties.
   */
  @Override
  protected void serializeProperties(HashMap<String, String> properties)
  {
    // The base class's keys go into the map before this class's own.
    super.serializeProperties(properties);
    // Null strings are left out of the map, so a null field produces no key, and reading the JSON
    // back leaves that field null.
    if (getOriginId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "originID", JsonSerializer.<String>serializeString(getOriginId()));
    if (getRemoteId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "remoteID", JsonSerializer.<String>serializeString(getRemoteId()));
    // The delay has no null check and is always written. A delay that was never set goes out as 0.
    HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "delay", JsonSerializer.serializeLong((new NullableLong(getdelay()))));
    if (getConnectionId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "connectionID", JsonSerializer.<String>serializeString(getConnectionId()));
    // The pair is embedded as the JSON that DataFabricCandidatePair.toJson returns, not as a
    // quoted string, which matches how deserializeProperties reads it back.
    if (getCurrentIceCandidatePair() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "currIceCandidatePair", DataFabricCandidatePair.toJson(getCurrentIceCandidatePair()));
    if (getCurrentIceConnectionState() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "currIceConnectionState", JsonSerializer.<String>serializeString(getCurrentIceConnectionState()));
    if (getPreviousIceConnectionState() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "prevIceConnectionState", JsonSerializer.<String>serializeString(getPreviousIceConnectionState()));
  }

  /**
   * Sets connection ID.
   */
  public void setConnectionId(String value)
  {
    _connectionId = value;
  }

  /**
   * Sets current ICE candidate pair.
   */
  public void setCurrentIceCandidatePair(DataFabricCandidatePair value)
  {
    _currentIceCandidatePair = value;
  }

  /**
   * Sets current ICE connection state.
   */
  public void setCurrentIceConnectionState(String value)
  {
    _currentIceConnectionState = value;
  }

  /**
   * Sets delay.
   */
  public void setdelay(long value)
  {
    _delay = value;
  }

  /**
   * Sets origin ID.
   */
  public void setOriginId(String value)
  {
    _originId = value;
  }

  /**
   * Sets previous ICE connection state.
   */
  public void setPreviousIceConnectionState(String value)
  {
    _previousIceConnectionState = value;
  }

  /**
   * Sets remote ID.
   */
  public void setRemoteId(String value)
  {
    _remoteId = value;
  }

  /**
   * Serializes the object.
   */
  static String toJson(DataFabricDroppedRequest obj)
  {
    // serializeObject supplies the map, and this callback fills it through the overridden
    // serializeProperties.
    return JsonSerializer.<DataFabricDroppedRequest>serializeObject(obj, new IAction2<DataFabricDroppedRequest, HashMap<String, String>>() {
      public void invoke(DataFabricDroppedRequest arg1, HashMap<String, String> arg2) {
        arg1.serializeProperties(arg2);
      }
    });
  }

  /**
   * Serializes the object.
   * @return A JSON representation of this object.
   */
  String toJson()
  {
    // The instance form just hands itself to the static serializer.
    return DataFabricDroppedRequest.toJson(this);
  }
}
