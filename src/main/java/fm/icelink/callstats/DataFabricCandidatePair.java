package fm.icelink.callstats;

import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Used for deserializing and serializing JSON.
 */
class DataFabricCandidatePair extends DataCandidatePairBase
{
  public DataFabricCandidatePair()
  {
  }

  /**
   * Deserializes properties.
   */
  @Override
  protected void deserializeProperties(String name, String value)
  {
    // This type adds no fields of its own, so deserialization is left entirely to the candidate
    // pair base class. The override exists so fromJson can dispatch through it.
    super.deserializeProperties(name, value);
  }

  /**
   * Gets an instance of this type from JSON.
   * @param json The JSON.
   * @return An instance of this type.
   */
  static DataFabricCandidatePair fromJson(String json)
  {
    return JsonSerializer.<DataFabricCandidatePair>deserializeObject(json,
      new IFunction0<DataFabricCandidatePair>()  {
        public DataFabricCandidatePair invoke()  {
          return new DataFabricCandidatePair();
        }
      } , new IAction3<DataFabricCandidatePair, String, String>()  {
        public void invoke(DataFabricCandidatePair obj, String name, String value)  {
          obj.deserializeProperties(name, value);
        }
      });
  }

  /**
   * Gets an array of instances of this type from a JSON array.
   * @param json The JSON.
   * @return An array of instances of this type.
   */
  static DataFabricCandidatePair[] fromJsonArray(String json)
  {
    ArrayList<DataFabricCandidatePair> values;
    // A null result from the serializer is passed straight back as null. Otherwise the list is
    // copied into a typed array, which may be empty.
    values = JsonSerializer.<DataFabricCandidatePair>deserializeObjectArray(json, new IFunctionDelegate1<String, DataFabricCandidatePair>() {
      public DataFabricCandidatePair invoke(String json0)
      {
        return DataFabricCandidatePair.fromJson(json0);
      }
      public String getId()
      {
        return "fm.icelink.callstats.DataFabricCandidatePair.fromJson";
      }
    });
    if (values == null)
    {
      return null;
    }
    return values.<DataFabricCandidatePair>toArray(new DataFabricCandidatePair[0]);
  }

  /**
   * Serializes properties.
   */
  @Override
  protected void serializeProperties(HashMap<String, String> properties)
  {
    // All properties come from the base class. Nested fields such as currIceCandidatePair and
    // iceCandidatePairs write their JSON through toJson and toJsonArray, which lead here.
    super.serializeProperties(properties);
  }

  /**
   * Serializes the object.
   */
  static String toJson(DataFabricCandidatePair obj)
  {
    return JsonSerializer.<DataFabricCandidatePair>serializeObject(obj, new IAction2<DataFabricCandidatePair, HashMap<String, String>>() {
      public void invoke(DataFabricCandidatePair arg1, HashMap<String, String> arg2) {
        arg1.serializeProperties(arg2);
      }
    });
  }

  /**
   * Serializes an array of objects.
   * @param objs The objects.
   * @return A JSON representation of the objects.
   */
  static String toJsonArray(DataFabricCandidatePair[] objs)
  {
    // Each element is serialized through toJson, so the array output matches the single-object
    // output. The identifier names the delegate to the serializer.
    return JsonSerializer.<DataFabricCandidatePair>serializeObjectArray(objs, new IFunctionDelegate1<DataFabricCandidatePair, String>() {
      public String invoke(DataFabricCandidatePair arg1)
      {
        return DataFabricCandidatePair.toJson(arg1);
      }
      public String getId()
      {
        return "fm.icelink.callstats.DataFabricCandidatePair.toJson";
      }
    });
  }
}
