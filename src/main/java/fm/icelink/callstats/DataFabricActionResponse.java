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
class DataFabricActionResponse extends DataResponseBase
{
  public DataFabricActionResponse()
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
      // Only the "msg" key is read; every other key in the response object is ignored without
      // error. Unlike the candidate and request types, the base class deserializer is not called,
      // so base properties are never filled from JSON.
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
  static DataFabricActionResponse fromJson(String json)
  {
    // The factory supplies a fresh instance for the serializer to fill, and the callback routes
    // each name and raw JSON value pair back to this class.
    return JsonSerializer.<DataFabricActionResponse>deserializeObject(json,
      new IFunction0<DataFabricActionResponse>()  {
        public DataFabricActionResponse invoke()  {
          return new DataFabricActionResponse();
        }
      } , new IAction3<DataFabricActionResponse, String, String>()  {
        public void invoke(DataFabricActionResponse obj, String name, String value)  {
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
    // A null message is left out of the output entirely rather than written as a JSON null. The
    // base class serializer is not called, so only "msg" can appear.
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
  static String toJson(DataFabricActionResponse obj)
  {
    return JsonSerializer.<DataFabricActionResponse>serializeObject(obj, new IAction2<DataFabricActionResponse, HashMap<String, String>>() {
      public void invoke(DataFabricActionResponse arg1, HashMap<String, String> arg2) {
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
    return DataFabricActionResponse.toJson(this);
  }
}
