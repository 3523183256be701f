package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Used for deserializing and serializing JSON.
 */
class DataFabricDroppedResponse extends DataResponseBase
{
  public DataFabricDroppedResponse()
  {
  }

  /**
   * Deserializes properties.
   */
  @Override
  protected void deserializeProperties(String name, String value)
  {
    if (name != null)
    {
      // Only "msg" is read, and the base class deserializer is skipped. Any base properties in the
      // JSON are therefore dropped.
      if (Global.equals(name, "msg"))
      {
        setMessage(JsonSerializer.<String>deserializeString(value));
      }
    }
  }

  /**
   * Gets an instance of this type from JSON.
   * @param json The JSON.
   * @return An instance of this type.
   */
  static DataFabricDroppedResponse fromJson(String json)
  {
    return JsonSerializer.<DataFabricDroppedResponse>deserializeObject(json,
      new IFunction0<DataFabricDroppedResponse>()  {
        public DataFabricDroppedResponse invoke()  {
          return new DataFabricDroppedResponse();
        }
      } , new IAction3<DataFabricDroppedResponse, String, String>()  {
        public void invoke(DataFabricDroppedResponse obj, String name, String value)  {
          obj.deserializeProperties(name, value);
        }
      });
  }

  private String _message;

  /**
   * Gets message.
   */
  String getMessage()
  {
    return _message;
  }

  /**
   * Serializes properties.
   */
  @Override
  protected void serializeProperties(HashMap<String, String> properties)
  {
    // A null message is omitted from the output. Base class properties are never serialized by
    // this override.
    if (getMessage() != null)
      HashMapExtensions.set(HashMapExtensions.<String, String>getItem(properties), "msg", JsonSerializer.<String>serializeString(getMessage()));
  }

  /**
   * Sets message.
   */
  void setMessage(String value)
  {
    _message = value;
  }

  /**
   * Serializes the object.
   */
  static String toJson(DataFabricDroppedResponse obj)
  {
    return JsonSerializer.<DataFabricDroppedResponse>serializeObject(obj, new IAction2<DataFabricDroppedResponse, HashMap<String, String>>() {
      public void invoke(DataFabricDroppedResponse arg1, HashMap<String, String> arg2) {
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
    return DataFabricDroppedResponse.toJson(this);
  }
}
