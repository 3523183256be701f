/*
 * Holds the shared fields of an ICE candidate pair record and converts them to and from JSON
 * name-value pairs. Subclasses pass each parsed property to deserializeProperties and call
 * serializeProperties to fill the output map. The pair state travels as a lowercase word, and the
 * two mapping methods translate it to and from CandidatePairState, with Waiting as the fallback in
 * both directions.
 */
package fm.icelink.callstats;

import fm.icelink.CandidatePairState;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableLong;

import java.util.HashMap;

abstract class DataCandidatePairBase 
{
	private String _id;
	
	private String _localCandidateId;
	
	/**
	 * This boolean and the long below default to false and 0 when never set.
	 */
	private boolean _nominated;
	
	private long _priority;
	
	private String _remoteCandidateId;
	
	private CandidatePairState _state;
	
	/**
	 * Calls equals on value, so value must not be null; matching is exact and case-sensitive, and
	 * any other word falls back to Waiting. "cancelled" maps to Closed and "frozen" to
	 * ConnectivityLost.
	 */
	private CandidatePairState candidatePairStateFromString(String value)
    {
        if (value.equals("waiting"))
        {
            return CandidatePairState.Waiting;
        }
        if (value.equals("inprogress"))
        {
            return CandidatePairState.InProgress;
        }
        if (value.equals("succeeded"))
        {
            return CandidatePairState.Succeeded;
        }
        if (value.equals("failed"))
        {
            return CandidatePairState.Failed;
        }
        if (value.equals("cancelled"))
        {
            return CandidatePairState.Closed;
        }
        if (value.equals("frozen"))
        {
            return CandidatePairState.ConnectivityLost;
        }
        return CandidatePairState.Waiting;
    }
	
	/**
	 * New and Waiting both become "waiting", so a New state written out reads back as Waiting; a
	 * null or unlisted value also gives "waiting".
	 */
	private String candidatePairStateToString(CandidatePairState value)
    {
        if (value == CandidatePairState.New || value == CandidatePairState.Waiting)
        {
            return "waiting";
        }
        if (value == CandidatePairState.InProgress)
        {
            return "inprogress";
        }
        if (value == CandidatePairState.Succeeded)
        {
            return "succeeded";
        }
        if (value == CandidatePairState.Failed)
        {
            return "failed";
        }
        if (value == CandidatePairState.Closed)
        {
            return "cancelled";
        }
        if (value == CandidatePairState.ConnectivityLost)
        {
            return "frozen";
        }
        return "waiting";
    }

    /**
     * A null name, or one not listed below, leaves every field unchanged.
     */
    protected void deserializeProperties(String name, String value)
    {
        if (name != null)
        {
            if (Global.equals(name, "id")) 
            {
                setId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "localCandidateId")) 
            {
                setLocalCandidateId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "remoteCandidateId")) 
            {
                setRemoteCandidateId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "state")) 
            {
                setState(candidatePairStateFromString(JsonSerializer.deserializeString(value)));
            }
            else if (Global.equals(name, "priority")) 
            {
                // Priority is a long and nominated a boolean, each unwrapped from the serializer's
                // nullable result.
                setPriority(JsonSerializer.deserializeLong(value).getValue());
            }
            else if (Global.equals(name, "nominated")) 
            {
                setNominated(JsonSerializer.deserializeBoolean(value).getValue());
            }
        }
    }

    protected DataCandidatePairBase()
    {
    }
    
    
    String getId()
    {
        return _id;
    }
    
    
    String getLocalCandidateId()
    {
        return _localCandidateId;
    }
    
    
    boolean getNominated()
    {
        return _nominated;
    }
    
    
    long getPriority()
    {
        return _priority;
    }
    
    
    String getRemoteCandidateId()
    {
        return _remoteCandidateId;
    }
    
    
    CandidatePairState getState()
    {
        return _state;
    }


    /**
     * id and the two candidate ids are skipped when null; state, priority and nominated are always
     * written, so an unset pair goes out as waiting, 0 and false.
     */
    protected void serializeProperties(HashMap<String, String> items)
    {
        if (getId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "id", JsonSerializer.serializeString(getId()));
        }
        if (getLocalCandidateId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "localCandidateId", JsonSerializer.serializeString(getLocalCandidateId()));
        }
        if (getRemoteCandidateId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "remoteCandidateId", JsonSerializer.serializeString(getRemoteCandidateId()));
        }
        // Written unconditionally, unlike the ids, because candidatePairStateToString never
        // returns null.
        HashMapExtensions.set(HashMapExtensions.getItem(items), "state", JsonSerializer.serializeString(candidatePairStateToString(getState())));
        HashMapExtensions.set(HashMapExtensions.getItem(items), "priority", JsonSerializer.serializeLong(new NullableLong(getPriority())));
        HashMapExtensions.set(HashMapExtensions.getItem(items), "nominated", JsonSerializer.serializeBoolean(new NullableBoolean(getNominated())));
    }

    
    void setId(String value)
    {
        _id = value;
    }
    
    
    void setLocalCandidateId(String value)
    {
        _localCandidateId = value;
    }
    
    
    void setNominated(boolean value)
    {
        _nominated = value;
    }
    
    
    void setPriority(long value)
    {
        _priority = value;
    }
    
    
    void setRemoteCandidateId(String value)
    {
        _remoteCandidateId = value;
    }
    
    
    void setState(CandidatePairState value)
    {
        _state = value;
    }
}
