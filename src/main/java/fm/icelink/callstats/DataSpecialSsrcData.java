/*
 * Describes one media stream source: its SSRC, CNAME, stream, report and media types, user id,
 * msid, mslabel, label and local start time, each mapped to a JSON key such as ssrc, cname or
 * msid. Single objects go through toJson and fromJson, which register serializeProperties and
 * deserializeProperties with JsonSerializer. Arrays go through toJsonArray and fromJsonArray,
 * which wrap the single-object methods in delegates that JsonSerializer applies to each element.
 * DataSpecialSsrcRequest uses the array pair to embed a list of these objects under its ssrcData
 * key.
 */
package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class DataSpecialSsrcData
{
	public DataSpecialSsrcData()
	{
	}

	private String _ssrc;

	public String getSsrc()
	{
		return _ssrc;
	}

	public void setSsrc(String value)
	{
		_ssrc = value;
	}

	private String _cName;

	public String getCName()
	{
		return _cName;
	}

	public void setCName(String value)
	{
		_cName = value;
	}

	private String _streamType;

	public String getStreamType()
	{
		return _streamType;
	}

	public void setStreamType(String value)
	{
		_streamType = value;
	}

	private String _reportType;

	public String getReportType()
	{
		return _reportType;
	}

	public void setReportType(String value)
	{
		_reportType = value;
	}

	private String _mediaType;

	public String getMediaType()
	{
		return _mediaType;
	}

	public void setMediaType(String value)
	{
		_mediaType = value;
	}

	private String _userId;

	public String getUserId()
	{
		return _userId;
	}

	public void setUserId(String value)
	{
		_userId = value;
	}

	private String _mSid;

	public String getMSid()
	{
		return _mSid;
	}

	public void setMSid(String value)
	{
		_mSid = value;
	}

	private String _mSlabel;

	public String getMSlabel()
	{
		return _mSlabel;
	}

	public void setMSlabel(String value)
	{
		_mSlabel = value;
	}

	private String _label;

	public String getLabel()
	{
		return _label;
	}

	public void setLabel(String value)
	{
		_label = value;
	}

	/**
	 * Defaults to creation time, so an object whose start time is never set still reports one.
	 */
	private Date _localStartTime = new Date();

	public Date getLocalStartTime()
	{
		return _localStartTime;
	}

	public void setLocalStartTime(Date localStartTime)
	{
		_localStartTime = localStartTime;
	}

	/**
	 * The nine string fields are added only when non-null; localStartTime is always added,
	 * converted by Utility.dateTimeToCallStatsMillis.
	 */
	void serializeProperties(HashMap<String, String> props)
	{
		if (getSsrc() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "ssrc", JsonSerializer.serializeString(getSsrc()));
		}
		if (getCName() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "cname", JsonSerializer.serializeString(getCName()));
		}
		if (getStreamType() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "streamType", JsonSerializer.serializeString(getStreamType()));
		}
		if (getReportType() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "reportType", JsonSerializer.serializeString(getReportType()));
		}
		if (getMediaType() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "mediaType", JsonSerializer.serializeString(getMediaType()));
		}
		if (getUserId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "userId", JsonSerializer.serializeString(getUserId()));
		}
		if (getMSid() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "msid", JsonSerializer.serializeString(getMSid()));
		}
		if (getMSlabel() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "mslabel", JsonSerializer.serializeString(getMSlabel()));
		}
		if (getLabel() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(props), "label", JsonSerializer.serializeString(getLabel()));
		}

		HashMapExtensions.set(HashMapExtensions.getItem(props), "localStartTime", Utility.dateTimeToCallStatsMillis(getLocalStartTime()));
	}

	/**
	 * Compares names with String.equals, so matching is case-sensitive and the name is expected to
	 * be non-null; names outside the ten keys are ignored.
	 */
	void deserializeProperties(String propName, String propValue)
	{
		if (propName.equals("ssrc"))
		{
			this.setSsrc(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("cname"))
		{
			this.setCName(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("streamType"))
		{
			this.setStreamType(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("reportType"))
		{
			this.setReportType(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("mediaType"))
		{
			this.setMediaType(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("userId"))
		{
			this.setUserId(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("msid"))
		{
			this.setMSid(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("mslabel"))
		{
			this.setMSlabel(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("label"))
		{
			this.setLabel(JsonSerializer.deserializeString(propValue));
		}
		else if (propName.equals("localStartTime"))
		{
			// The raw value is turned back into a Date by Utility.callStatsMillisToDateTime, the
			// counterpart of the conversion used when serializing.
			this.setLocalStartTime(Utility.callStatsMillisToDateTime(propValue));
		}
	}

	static DataSpecialSsrcData fromJson(String json)
	{
		return JsonSerializer.deserializeObject(
			json,
			new IFunction0<DataSpecialSsrcData>()
			{
				public DataSpecialSsrcData invoke()
				{
					return new DataSpecialSsrcData();
				}
			},
			new IAction3<DataSpecialSsrcData, String, String>()
			{
				public void invoke(DataSpecialSsrcData data, String propName, String propValue)
				{
					data.deserializeProperties(propName, propValue);
				}
			}
		);
	}

	/**
	 * Parses a JSON array of these objects, with fromJson applied to each element's text by the
	 * delegate below.
	 */
	static DataSpecialSsrcData[] fromJsonArray(String json)
	{
		ArrayList<DataSpecialSsrcData> objs = JsonSerializer.deserializeObjectArray(
			json,
			new IFunctionDelegate1<String, DataSpecialSsrcData>()
			{
				public DataSpecialSsrcData invoke(String json)
				{
					return DataSpecialSsrcData.fromJson(json);
				}

				// Fixed identifier that the delegate reports alongside invoke, naming the method
				// it wraps.
				public String getId()
				{
					return "fm.icelink.callstats.DataSpecialSsrcData.fromJson";
				}
			}
		);
		// Returns null when JsonSerializer yields no list, otherwise an array in list order; the
		// zero-length array only supplies the element type, and toArray allocates one of the
		// list's size.
		return (objs == null) ? null : objs.toArray(new DataSpecialSsrcData[] {  });
	}

	static String toJson(DataSpecialSsrcData obj)
	{
		return JsonSerializer.serializeObject(obj, new IAction2<DataSpecialSsrcData, HashMap<String, String>>()
		{
			public void invoke(DataSpecialSsrcData data, HashMap<String, String> props)
			{
				data.serializeProperties(props);
			}
		});
	}

	/**
	 * Serializes each element with toJson through the delegate and lets JsonSerializer join the
	 * results into one JSON array.
	 */
	static String toJsonArray(DataSpecialSsrcData[] objs)
	{
		return JsonSerializer.serializeObjectArray(objs, new IFunctionDelegate1<DataSpecialSsrcData, String>()
		{
			public String invoke(DataSpecialSsrcData obj)
			{
				return DataSpecialSsrcData.toJson(obj);
			}

			public String getId()
			{
				return "fm.icelink.callstats.DataSpecialSsrcData.toJson";
			}
		});
	}

	/**
	 * Instance shortcut for the static toJson.
	 */
	String toJson()
	{
		return toJson(this);
	}
}
