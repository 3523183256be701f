/*
 * Builds the JSON body of an outgoing conference stats request; the class only serializes and has
 * no fromJson. toJson passes a callback to JsonSerializer.serializeObject, and that callback runs
 * serializeProperties to fill a map of property names to JSON-encoded values. The base class adds
 * its entries to the map first, then this class adds its own. Callers set the fields through the
 * setters before calling toJson.
 */
package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

class DataStatsConferenceRequest extends DataRequestBase
{
    public DataStatsConferenceRequest()
    {
    }

    private String _connectionId;
    public String getConnectionId()
    {
        return _connectionId;
    }

    private String _originId;
    public String getOriginId()
    {
        return _originId;
    }

    private String _remoteId;
    public String getRemoteId()
    {
        return _remoteId;
    }

    /**
     * Written under "stats" as a JSON array built by DataStatsCSStatistics.toJsonArray, not as a
     * string.
     */
    private DataStatsCSStatistics[] _statistics;
    public DataStatsCSStatistics[] getStatistics()
    {
        return _statistics;
    }

    @Override
    protected void serializeProperties(HashMap<String, String> map)
    {
        // Base-class entries go into the map first, and the keys below sit beside them in the same
        // map.
        super.serializeProperties(map);

        // originID is written even when it is null, unlike the three optional fields below.
        HashMapExtensions.set(HashMapExtensions.getItem(map), "originID", JsonSerializer.serializeString(this.getOriginId()));

        // Optional fields that are null add no entry, so their keys do not appear in the output.
        if (this.getRemoteId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }

        if (this.getConnectionId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }

        if (this.getStatistics() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(map), "stats", DataStatsCSStatistics.toJsonArray(this.getStatistics()));
        }
    }

    public void setConnectionId(String connectionId)
    {
        _connectionId = connectionId;
    }

    public void setOriginId(String originId)
    {
        _originId = originId;
    }

    public void setRemoteId(String remoteId)
    {
        _remoteId = remoteId;
    }

    public void setStatistics(DataStatsCSStatistics[] statistics)
    {
        _statistics = statistics;
    }

	/**
	 * The instance toJson forwards to this static method, whose anonymous callback just hands the
	 * map to serializeProperties.
	 */
	static String toJson(DataStatsConferenceRequest request)
	{
		return JsonSerializer.serializeObject(request, new IAction2<DataStatsConferenceRequest, HashMap<String, String>>()
		{
			public void invoke(DataStatsConferenceRequest obj, HashMap<String, String> props)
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
