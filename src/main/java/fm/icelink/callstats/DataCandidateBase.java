/*
 * Holds the shared fields of an ICE candidate record and converts them to and from JSON name-value
 * pairs. Subclasses feed each parsed property to deserializeProperties and call
 * serializeProperties to fill the output map. The candidate type travels as a lowercase word that
 * is mapped to and from CandidateType.
 */
package fm.icelink.callstats;

import fm.icelink.CandidateType;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableInteger;

import java.util.HashMap;

abstract class DataCandidateBase 
{
	private CandidateType _candidateType;
	
	private String _id;
	
	private String _ip;
	
	/**
	 * Plain int, so it defaults to 0 and cannot record an absent port.
	 */
	private int _port;
	
	private String _type;
	
	/**
	 * Matching is exact and case-sensitive; any value not listed becomes Unknown. A null value
	 * also gives Unknown.
	 */
	private CandidateType candidateTypeFromString(String value)
    {
        if ("host".equals(value))
        {
            return CandidateType.Host;
        }
        if ("serverreflexive".equals(value))
        {
            return CandidateType.ServerReflexive;
        }
        if ("relayed".equals(value))
        {
            return CandidateType.Relayed;
        }
        if ("peerreflexive".equals(value))
        {
            return CandidateType.PeerReflexive;
        }
        if ("unknown".equals(value))
        {
            return CandidateType.Unknown;
        }
        return CandidateType.Unknown;
    }
	
	/**
	 * Reverse of candidateTypeFromString; it gives null only when value is null or is a constant
	 * not named here, so every listed constant round-trips, e.g. Relayed to "relayed" and back.
	 */
	private String candidateTypeToString(CandidateType value)
    {
        if (value == CandidateType.Host)
        {
            return "host";
        }
        if (value == CandidateType.ServerReflexive)
        {
            return "serverreflexive";
        }
        if (value == CandidateType.Relayed)
        {
            return "relayed";
        }
        if (value == CandidateType.PeerReflexive)
        {
            return "peerreflexive";
        }
        if (value == CandidateType.Unknown)
        {
            return "unknown";
        }
        return null;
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
            else if (Global.equals(name, "type")) 
            {
                setType(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "ip")) 
            {
                setIP(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "port")) 
            {
                // deserializeInteger returns a nullable wrapper; getValue unwraps it into the
                // plain int field.
                setPort(JsonSerializer.deserializeInteger(value).getValue());
            }
            else if (Global.equals(name, "candidateType")) 
            {
                // The word goes through candidateTypeFromString, so "srflx" or "Host" both become
                // Unknown.
                setCandidateType(candidateTypeFromString(JsonSerializer.deserializeString(value)));
            }
        }
    }

    protected DataCandidateBase()
    {
    }
    
    
    public CandidateType getCandidateType()
    {
        return _candidateType;
    }
    
    
    public String getId()
    {
        return _id;
    }
    
    
    public String getIP()
    {
        return _ip;
    }
    
    
    public int getPort()
    {
        return _port;
    }
    
    
    public String getType()
    {
        return _type;
    }


    /**
     * Adds pairs to items; id, type and ip are left out when null, while port and candidateType
     * are always written, so an unset port goes out as 0.
     */
    protected void serializeProperties(HashMap<String, String> items)
    {
        if (getId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "id", JsonSerializer.serializeString(getId()));
        }
        if (getType() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "type", JsonSerializer.serializeString(getType()));
        }
        if (getIP() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(items), "ip", JsonSerializer.serializeString(getIP()));
        }
        HashMapExtensions.set(HashMapExtensions.getItem(items), "port", JsonSerializer.serializeInteger(new NullableInteger(getPort())));
        HashMapExtensions.set(HashMapExtensions.getItem(items), "candidateType", JsonSerializer.serializeString(candidateTypeToString(getCandidateType())));
    }

    
    public void setCandidateType(CandidateType value)
    {
        _candidateType = value;
    }
    
    
    public void setId(String value)
    {
        _id = value;
    }
    
    
    public void setIP(String value)
    {
        _ip = value;
    }
    
    
    public void setPort(int value)
    {
        _port = value;
    }
    
    
    public void setType(String value)
    {
        _type = value;
    }
}
