package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;
import fm.icelink.ProtocolType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Used for deserializing and serializing JSON.
 */
class DataFabricCandidate extends DataCandidateBase
{
  public DataFabricCandidate()
  {
  }

  /**
   * Deserializes properties.
   */
  @Override
  protected void deserializeProperties(String name, String value)
  {
    super.deserializeProperties(name, value);
    if (name != null)
    {
      // The base class handles its own keys first. This branch only adds "transport", which is
      // read as a JSON string and mapped onto the protocol type enum.
      if (Global.equals(name, "transport"))
      {
        setProtocolType(protocolTypeFromString(JsonSerializer.<String>deserializeString(value)));
      }
    }
  }

  /**
   * Gets an instance of this type from JSON.
   * @param json The JSON.
   * @return An instance of this type.
   */
  static DataFabricCandidate fromJson(String json)
  {
    return JsonSerializer.<DataFabricCandidate>deserializeObject(json,
      new IFunction0<DataFabricCandidate>()  {
        public DataFabricCandidate invoke()  {
          return new DataFabricCandidate();
        }
      } , new IAction3<DataFabricCandidate, String, String>()  {
        public void invoke(DataFabricCandidate obj, String name, String value)  {
          obj.deserializeProperties(name, value);
        }
      });
  }

  /**
   * Gets an array of instances of this type from a JSON array.
   * @param json The JSON.
   * @return An array of instances of this type.
   */
  static DataFabricCandidate[] fromJsonArray(String json)
  {
    ArrayList<DataFabricCandidate> values;
    // The identifier string names the delegate to the serializer. Returning null when the
    // serializer yields no list lets callers tell a missing array apart from an empty one.
    values = JsonSerializer.<DataFabricCandidate>deserializeObjectArray(json, new IFunctionDelegate1<String, DataFabricCandidate>() {
      public DataFabricCandidate invoke(String json0)
      {
        return DataFabricCandidate.fromJson(json0);
      }
      public String getId()
      {
        return "fm.icelink.callstats.DataFabricCandidate.fromJson";
      }
    });
    if (values == null)
    {
      return null;
    }
    return values.<DataFabricCandidate>toArray(new DataFabricCandidate[0]);
  }

  private ProtocolType _protocolType;

  /**
   * Gets protocol type.
   */
  ProtocolType getProtocolType()
  {
    return _protocolType;
  }

  private ProtocolType protocolTypeFromString(String value)
  {
    // Matching is exact and case-sensitive. Any unrecognized text, such as "UDP", falls through to
    // Unknown rather than failing. A null value also gives Unknown.
    if ("udp".equals(value))
    {
      return ProtocolType.Udp;
    }
    else if ("tcp".equals(value))
    {
      return ProtocolType.Tcp;
    }
    else if ("tls".equals(value))
    {
      return ProtocolType.Tls;
    }
    else if ("unknown".equals(value))
    {
      return ProtocolType.Unknown;
    }
    return ProtocolType.Unknown;
  }

  /**
   * This is the inverse of protocolTypeFromString for the four known values. A null or any other
   * protocol type gives null, and that null is then handed to serializeString.
   */
  private String protocolTypeToString(ProtocolType protocolType)
  {
    if (protocolType == ProtocolType.Udp)
    {
      return "udp";
    }
    if (protocolType == ProtocolType.Tcp)
    {
      return "tcp";
    }
    if (protocolType == ProtocolType.Tls)
    {
      return "tls";
    }
    if (protocolType == ProtocolType.Unknown)
    {
      return "unknown";
    }
    return null;
  }

  /**
   * Serializes properties.
   */
  @Override
  protected void serializeProperties(HashMap<String, String> properties)
  {
    super.serializeProperties(properties);
    // Whether "transport" is written depends on the base id being set, not on the protocol type.
    // An object with an id but no protocol type still emits the key.
    if (super.getId() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "transport", JsonSerializer.<String>serializeString(protocolTypeToString(getProtocolType())));
  }

  /**
   * Sets protocol type.
   */
  void setProtocolType(ProtocolType value)
  {
    _protocolType = value;
  }

  /**
   * Serializes the object.
   */
  static String toJson(DataFabricCandidate obj)
  {
    return JsonSerializer.<DataFabricCandidate>serializeObject(obj, new IAction2<DataFabricCandidate, HashMap<String, String>>() {
      public void invoke(DataFabricCandidate arg1, HashMap<String, String> arg2) {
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
    return DataFabricCandidate.toJson(this);
  }

  /**
   * Serializes an array of objects.
   * @param objs The objects.
   * @return A JSON representation of the objects.
   */
  static String toJsonArray(DataFabricCandidate[] objs)
  {
    return JsonSerializer.<DataFabricCandidate>serializeObjectArray(objs, new IFunctionDelegate1<DataFabricCandidate, String>() {
      public String invoke(DataFabricCandidate arg1)
      {
        return DataFabricCandidate.toJson(arg1);
      }
      public String getId()
      {
        return "fm.icelink.callstats.DataFabricCandidate.toJson";
      }
    });
  }
}
