/*
 * Describes the endpoint that joins a conference: its type, operating system, OS version, build
 * name, build version and app version. It is not a request itself. The join-conference request
 * nests it, passing the raw JSON of its "endpointInfo" value to fromJson and embedding the output
 * of toJson. Every field is a string except the operating system, which is kept as an
 * OperatingSystem value. The two private helpers convert it to and from a lowercase name at the
 * JSON boundary.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.OperatingSystem;

import java.util.HashMap;

class DataUserJoinconferenceEndPointInfo
{
    public DataUserJoinconferenceEndPointInfo()
    {
    }

    /**
     * This class has no base class to defer to, so every name is matched here; a null name or one
     * not listed below is ignored.
     */
    void deserializeProperties(String jsonName, String jsonValue)
    {
        if (jsonName != null)
        {
            if (Global.equals(jsonName, "type"))
            {
	            setType(JsonSerializer.deserializeString(jsonValue));
            }
            else if (Global.equals(jsonName, "os"))
            {
	            // The JSON text becomes an enum value, so any name the helper does not list is
	            // stored as OperatingSystem.Unknown and the original text is not kept.
	            setOs(operatingSystemFromString(JsonSerializer.deserializeString(jsonValue)));
            }
            else if (Global.equals(jsonName, "osVersion"))
            {
	            setOsVersion(JsonSerializer.deserializeString(jsonValue));
            }
            else if (Global.equals(jsonName, "buildName"))
            {
	            setBuildName(JsonSerializer.deserializeString(jsonValue));
            }
            else if (Global.equals(jsonName, "buildVersion"))
            {
	            setBuildVersion(JsonSerializer.deserializeString(jsonValue));
            }
            else if (Global.equals(jsonName, "appVersion"))
            {
	            setAppVersion(JsonSerializer.deserializeString(jsonValue));
            }
        }
    }

	/**
	 * Creates an empty instance through the factory callback, then lets
	 * JsonSerializer.deserializeObject call deserializeProperties once for each property in
	 * jsonValue.
	 */
	static DataUserJoinconferenceEndPointInfo fromJson(String jsonValue) {
		return (DataUserJoinconferenceEndPointInfo)JsonSerializer.deserializeObject(
			jsonValue,
			
			// Create Callback
			new IFunction0<DataUserJoinconferenceEndPointInfo>()
			{
				public DataUserJoinconferenceEndPointInfo invoke()
				{
					return new DataUserJoinconferenceEndPointInfo();
				}
			},
			
			// Deserialize Callback
			new IAction3<DataUserJoinconferenceEndPointInfo, String, String>()
			{
				public void invoke(DataUserJoinconferenceEndPointInfo obj, String jsonName, String jsonValue)
				{
					obj.deserializeProperties(jsonName, jsonValue);
				}
			}
		);
	}

	private String _appVersion;
    String getAppVersion() {
        return _appVersion;
    }

	private String _buildName;
    String getBuildName() {
        return _buildName;
    }

	private String _buildVersion;
    String getBuildVersion() {
        return _buildVersion;
    }

	/**
	 * Kept as an enum; on the wire it is one of the eight lowercase names handled by the two
	 * helpers below.
	 */
	private OperatingSystem _os;
    OperatingSystem getOs() {
        return _os;
    }

	private String _osVersion;
    String getOsVersion() {
        return _osVersion;
    }

	private String _type;
    String getType() {
        return _type;
    }

	/**
	 * Maps the exact lowercase names written by operatingSystemToString back to enum values.
	 * String.equals is case-sensitive, so "Android" falls through to Unknown, just as "unknown"
	 * and any other unlisted text do.
	 */
	private OperatingSystem operatingSystemFromString(String value)
    {
        if (value.equals("android"))
        {
            return OperatingSystem.Android;
        }
        else if (value.equals("ios"))
        {
            return OperatingSystem.IOS;
        }
		else if (value.equals("linux"))
        {
            return OperatingSystem.Linux;
        }
        else if (value.equals("macos"))
        {
            return OperatingSystem.MacOS;
        }
        else if (value.equals("tvos"))
        {
            return OperatingSystem.TvOS;
        }
        else if (value.equals("watchos"))
        {
            return OperatingSystem.WatchOS;
        }
        else if (value.equals("windows"))
        {
            return OperatingSystem.Windows;
        }
        else if (value.equals("unknown"))
        {
            return OperatingSystem.Unknown;
        }

        return OperatingSystem.Unknown;
    }

    /**
     * The inverse of operatingSystemFromString for the eight listed values. A null or unlisted
     * value fails every comparison and yields "unknown". For example, if os was never set,
     * "unknown" is written under os, and reading it back gives OperatingSystem.Unknown, not null.
     */
    private String operatingSystemToString(OperatingSystem value)
    {
        if ((value == OperatingSystem.Unknown))
        {
            return "unknown";
        }
        else if ((value == OperatingSystem.Windows))
        {
            return "windows";
        }
        else if (value == OperatingSystem.Android)
        {
            return "android";
        }
        else if (value == OperatingSystem.MacOS)
        {
            return "macos";
        }
        else if (value == OperatingSystem.IOS)
        {
            return "ios";
		}
		else if (value == OperatingSystem.Linux)
        {
            return "linux";
        }
        else if (value == OperatingSystem.TvOS)
        {
            return "tvos";
        }
        else if (value == OperatingSystem.WatchOS)
        {
            return "watchos";
        }

        return "unknown";
    }

    void serializeProperties(HashMap<String, String> map)
    {
        // type and the four version and build fields add no entry when null, so their keys are
        // absent from the output.
        if (this.getType() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "type", JsonSerializer.serializeString(this.getType()));
        }

        // os is always written, unlike the other fields, because the helper turns a null value
        // into "unknown".
        HashMapExtensions.set(HashMapExtensions.getItem(map), "os", JsonSerializer.serializeString(operatingSystemToString(this.getOs())));

        if (this.getOsVersion() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "osVersion", JsonSerializer.serializeString(this.getOsVersion()));
        }

        if (this.getBuildName() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "buildName", JsonSerializer.serializeString(this.getBuildName()));
        }

        if (this.getBuildVersion() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "buildVersion", JsonSerializer.serializeString(this.getBuildVersion()));
        }

        if (this.getAppVersion() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "appVersion", JsonSerializer.serializeString(this.getAppVersion()));
        }
    }

    void setAppVersion(String appVersion) {
        _appVersion = appVersion;
    }

    void setBuildName(String buildName) {
        _buildName = buildName;
    }

    void setBuildVersion(String buildValue) {
        _buildVersion = buildValue;
    }

    void setOs(OperatingSystem os) {
        _os = os;
    }

    void setOsVersion(String osVersion) {
        _osVersion = osVersion;
    }

    void setType(String type) {
        _type = type;
    }
	
	/**
	 * Returns a complete JSON object string, which the join-conference request stores directly as
	 * its "endpointInfo" value.
	 */
	static String toJson(DataUserJoinconferenceEndPointInfo info)
	{
		return JsonSerializer.serializeObject(info, new IAction2<DataUserJoinconferenceEndPointInfo, HashMap<String, String>>()
		{
			public void invoke(DataUserJoinconferenceEndPointInfo obj, HashMap<String, String> props)
			{
				obj.serializeProperties(props);
			}
		});
	}
	
	String toJson()
	{
		return toJson(this);	
	}
	
}
