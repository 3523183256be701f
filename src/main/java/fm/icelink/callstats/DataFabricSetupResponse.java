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
class DataFabricSetupResponse extends DataResponseBase
{
  public DataFabricSetupResponse()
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
      // Only "msg" is read from the setup response, and the base class deserializer is not called.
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
  static DataFabricSetupResponse fromJson(String json)
  {
    return JsonSerializer.<DataFabricSetupResponse>deserializeObject(json,
      new IFunction0<DataFabricSetupResponse>()  {
        public DataFabricSetupResponse invoke()  {
          return new DataFabricSetupResponse();
        }
      } , new IAction3<DataFabricSetupResponse, String, String>()  {
        public void invoke(DataFabricSetupResponse obj, String name, String value)  {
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
    // A null message is left out. Because the base class serializer is skipped, "msg" is the only
    // key this type can produce.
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
  static String toJson(DataFabricSetupResponse obj)
  {
    return JsonSerializer.<DataFabricSetupResponse>serializeObject(obj, new IAction2<DataFabricSetupResponse, HashMap<String, String>>() {
      public void invoke(DataFabricSetupResponse arg1, HashMap<String, String> arg2) {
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
    return DataFabricSetupResponse.toJson(this);
  }
}
