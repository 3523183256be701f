/*
 * Maps a user-left response to and from JSON whose only property is "msg". fromJson builds an
 * empty instance and passes each parsed name/value pair to deserializeProperties, which decodes
 * "msg" into the message. toJson hands a property map to serializeProperties, which writes the
 * message back as a JSON string.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataUserLeftResponse extends DataResponseBase
{
    public DataUserLeftResponse() {

    }

    @Override
    protected void deserializeProperties(String name, String value) {
        // A null property name carries nothing to store, so it is skipped; names other than "msg"
        // are ignored as well.
        if (name == null) {
            return;
        }

        if (Global.equals(name, "msg")) {
            setMessage(JsonSerializer.deserializeString(value));
        }
    }

    static DataUserLeftResponse fromJson(String json) {
        // The first callback supplies the fresh instance to fill; the second is called once for
        // each parsed property.
        return JsonSerializer.deserializeObject(json, new IFunction0<DataUserLeftResponse>() {
            @Override
            public DataUserLeftResponse invoke() {
                return new DataUserLeftResponse();
            }
        }, new IAction3<DataUserLeftResponse, String, String>() {
            @Override
            public void invoke(DataUserLeftResponse obj, String name, String value) {
                obj.deserializeProperties(name, value);
            }
        });
    }

    private String _message;

    String getMessage() {
        return _message;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> dictionary) {
        // A null message leaves "msg" out of the map entirely rather than writing a JSON null.
        if (getMessage() != null) {
            HashMapExtensions.set(HashMapExtensions.<String, String>getItem(dictionary), "msg", JsonSerializer.serializeString(getMessage()));
        }
    }

    void setMessage(String value) {
        _message = value;
    }

    static String toJson(DataUserLeftResponse obj) {
        return JsonSerializer.serializeObject(obj, new IAction2<DataUserLeftResponse, HashMap<String, String>>() {
            @Override
            public void invoke(DataUserLeftResponse obj, HashMap<String, String> props) {
                obj.serializeProperties(props);
            }
        });
    }

    String toJson() {
        return DataUserLeftResponse.toJson(this);
    }
}
