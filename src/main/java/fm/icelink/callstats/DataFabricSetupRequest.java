package fm.icelink.callstats;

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
class DataFabricSetupRequest extends DataRequestBase
{
  public DataFabricSetupRequest()
  {
  }

  /**
   * Deserializes properties.
   */
  @Override
  protected void deserializeProperties(String name, String value)
  {
    super.deserializeProperties(name, value);
    // Unlike the other types, name is not checked for null before this comparison, so a null name
    // throws after the base class has run.
    if (name.equals("originID")) {
      setOriginId(JsonSerializer.<String>deserializeString(value));
    }
    else if (name.equals("remoteID")) {
      setRemoteId(JsonSerializer.<String>deserializeString(value));
    }
    else if (name.equals("delay")) {
      // Numeric fields unwrap the nullable long through getValue. A JSON null or an unparsable
      // value for delay, iceGatheringDelay or iceConnectivityDelay is not turned into a default
      // here.
      setDelay(JsonSerializer.deserializeLong(value).getValue());
    }
    else if (name.equals("connectionID")) {
      setConnectionId(JsonSerializer.<String>deserializeString(value));
    }
    else if (name.equals("iceGatheringDelay")) {
      setIceGatheringDelay(JsonSerializer.deserializeLong(value).getValue());
    }
    else if (name.equals("iceConnectivityDelay")) {
      setIceConnectivityDelay(JsonSerializer.deserializeLong(value).getValue());
    }
    else if (name.equals("fabricTransmissionDirection")) {
      setFabricTransmissionDirection(JsonSerializer.<String>deserializeString(value));
    }
    else if (name.equals("remoteEndpointType")) {
      setRemoteEndpointType(JsonSerializer.<String>deserializeString(value));
    }
    else if (name.equals("localIceCandidates")) {
      // Candidate arrays use fromJsonArray, so a null list from the serializer leaves the field
      // null rather than an empty array.
      setLocalIceCandidates(DataFabricCandidate.fromJsonArray(value));
    }
    else if (name.equals("remoteIceCandidates")) {
      setRemoteIceCandidates(DataFabricCandidate.fromJsonArray(value));
    }
    else if (name.equals("iceCandidatePairs")) {
      setCandidatePairs(DataFabricCandidatePair.fromJsonArray(value));
    }
  }

  /**
   * Gets an instance of this type from JSON.
   * @param json The JSON.
   * @return An instance of this type.
   */
  static DataFabricSetupRequest fromJson(String json)
  {
    return JsonSerializer.<DataFabricSetupRequest>deserializeObject(json,
      new IFunction0<DataFabricSetupRequest>()  {
        public DataFabricSetupRequest invoke()  {
          return new DataFabricSetupRequest();
        }
      } , new IAction3<DataFabricSetupRequest, String, String>()  {
        public void invoke(DataFabricSetupRequest obj, String name, String value)  {
          obj.deserializeProperties(name, value);
        }
      });
  }

  private DataFabricCandidatePair[] _candidatePairs;

  /**
   * Gets a list of candidate pairs associated with the connection.
   */
  DataFabricCandidatePair[] getCandidatePairs()
  {
    return _candidatePairs;
  }

  private String _connectionId;

  /**
   * Gets connection ID.
   */
  String getConnectionId()
  {
    return _connectionId;
  }

  /**
   * The three delay fields are primitive longs, so an object that never received them reports 0.
   */
  private long _delay;

  /**
   * Gets delay.
   */
  long getDelay()
  {
    return _delay;
  }

  private String _fabricTransmissionDirection;

  /**
   * Gets fabric transmission direction.
   */
  String getFabricTransmissionDirection()
  {
    return _fabricTransmissionDirection;
  }

  private long _iceConnectivityDelay;

  /**
   * Gets time required for ICE connectivity checks to finish.
   */
  long getIceConnectivityDelay()
  {
    return _iceConnectivityDelay;
  }

  private long _iceGatheringDelay;

  /**
   * Gets time required for ICE candidates gathering to finish.
   */
  long getIceGatheringDelay()
  {
    return _iceGatheringDelay;
  }

  private DataFabricCandidate[] _localIceCandidates;

  /**
   * Gets a list of local candidates associated with the connection.
   */
  DataFabricCandidate[] getLocalIceCandidates()
  {
    return _localIceCandidates;
  }

  private String _originId;

  /**
   * Gets origin ID.
   */
  String getOriginId()
  {
    return _originId;
  }

  private String _remoteEndpointType;

  /**
   * Gets remote endpoint type.
   */
  String getRemoteEndpointType()
  {
    return _remoteEndpointType;
  }

  private DataFabricCandidate[] _remoteIceCandidates;

  /**
   * Gets a list of remote candidates associated with the connection.
   */
  DataFabricCandidate[] getRemoteIceCandidates()
  {
    return _remoteIceCandidates;
  }

  private String _remoteId;

  /**
   * Gets remote ID.
   */
  String getRemoteId()
  {
    return _remoteId;
  }

  /**
   * Serializes properties.
   */
  @Override
  protected void serializeProperties(HashMap<String, String> properties)
  {
    super.serializeProperties(properties);
    if (getOriginId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "originID", JsonSerializer.<String>serializeString(getOriginId()));
    if (getRemoteId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "remoteID", JsonSerializer.<String>serializeString(getRemoteId()));
    // The delay values are always written, even when 0, because a primitive long cannot be null.
    // They are wrapped in a nullable long only to suit serializeLong. Reading the output back
    // therefore always sets these fields.
    HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "delay", JsonSerializer.serializeLong((new NullableLong(getDelay()))));
    if (getConnectionId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "connectionID", JsonSerializer.<String>serializeString(getConnectionId()));
    HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "iceGatheringDelay", JsonSerializer.serializeLong((new NullableLong(getIceGatheringDelay()))));
    HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "iceConnectivityDelay", JsonSerializer.serializeLong((new NullableLong(getIceConnectivityDelay()))));
    if (getFabricTransmissionDirection() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "fabricTransmissionDirection", JsonSerializer.<String>serializeString(getFabricTransmissionDirection()));
    if (getRemoteEndpointType() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "remoteEndpointType", JsonSerializer.<String>serializeString(getRemoteEndpointType()));
    // Array fields are written only when non-null. An empty array is still written as an empty
    // JSON array.
    if (getLocalIceCandidates() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "localIceCandidates", DataFabricCandidate.toJsonArray(getLocalIceCandidates()));
    if (getRemoteIceCandidates() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "remoteIceCandidates", DataFabricCandidate.toJsonArray(getRemoteIceCandidates()));
    if (getCandidatePairs() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "iceCandidatePairs", DataFabricCandidatePair.toJsonArray(getCandidatePairs()));
  }

  /**
   * Sets list of candidate pairs associated with the connection.
   */
  void setCandidatePairs(DataFabricCandidatePair[] value)
  {
    _candidatePairs = value;
  }

  /**
   * Sets connection ID.
   */
  void setConnectionId(String value)
  {
    _connectionId = value;
  }

  /**
   * Sets delay.
   */
  void setDelay(long value)
  {
    _delay = value;
  }

  /**
   * Sets fabric transmission direction.
   */
  void setFabricTransmissionDirection(String value)
  {
    _fabricTransmissionDirection = value;
  }

  /**
   * Sets time required for ICE connectivity checks to finish.
   */
  void setIceConnectivityDelay(long value)
  {
    _iceConnectivityDelay = value;
  }

  /**
   * Sets time required for ICE candidates gathering to finish.
   */
  void setIceGatheringDelay(long value)
  {
    _iceGatheringDelay = value;
  }

  /**
   * Sets list of local candidates associated with the connection.
   */
  void setLocalIceCandidates(DataFabricCandidate[] value)
  {
    _localIceCandidates = value;
  }

  /**
   * Sets origin ID.
   */
  void setOriginId(String value)
  {
    _originId = value;
  }

  /**
   * Sets remote endpoint type.
   */
  void setRemoteEndpointType(String value)
  {
    _remoteEndpointType = value;
  }

  /**
   * Sets list of remote candidates associated with the connection.
   */
  void setRemoteIceCandidates(DataFabricCandidate[] value)
  {
    _remoteIceCandidates = value;
  }

  /**
   * Sets remote ID.
   */
  void setRemoteId(String value)
  {
    _remoteId = value;
  }

  /**
   * Serializes the object.
   */
  static String toJson(DataFabricSetupRequest obj)
  {
    return JsonSerializer.<DataFabricSetupRequest>serializeObject(obj, new IAction2<DataFabricSetupRequest, HashMap<String, String>>() {
      public void invoke(DataFabricSetupRequest arg1, HashMap<String, String> arg2) {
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
    return DataFabricSetupRequest.toJson(this);
  }
}
