/*
 * Builds JSON reports with Android's JsonWriter and starts a new thread for each report to send
 * it. send and sendErrorLog build the text on the caller's thread. They then hand the finished
 * string, or null if writing failed, to InfoSendTask or ErrorLogSendTask. Each report is a
 * one-element array holding one object, and its sections are one-element arrays of one object. All
 * nested writes go through a single JsonWriter whose begin, name and value calls return that same
 * writer, so every section must be opened and closed in strict order.
 */
package jp.co.synonor.comm.ble;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import jp.co.synonor.comm.ble.log.BleLog;

final class TNTInsightClient {
	/**
	 * Used for history and message timestamps in the error log; unlike formatDate it puts a space
	 * between date and time and adds milliseconds.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmssSSS");

	/**
	 * Returns null if the writer reports an IOException. Sections are written as appInfo,
	 * deviceInfo, userInfo, measData. A null userInfo still yields an empty object, and a null
	 * measurementInfo yields an object with only an empty date.
	 */
	private static String buildReport(Context context, UUID digitalServiceUuid, UUID userResponseUuid, TNTDeviceInformation deviceInfo, TNTUserInformation userInfo, TNTMeasurementInformation measurementInfo) {
		StringWriter writer = new StringWriter();
		JsonWriter out = new JsonWriter(writer);
		out.setIndent("    ");

		boolean success = false;
		try {
			JsonWriter mainArray = out.beginArray();
			JsonWriter mainObj = mainArray.beginObject();

			// write app-info object
			mainObj.name("appInfo");
			writeAppInfo(context, digitalServiceUuid, userResponseUuid, mainObj);

			// write device-info object
			mainObj.name("deviceInfo");
			// out and mainObj are the same writer, so the helper writes the value for the name
			// just set.
			writeDeviceInfo(out, deviceInfo);

			// write user-info object
			mainObj.name("userInfo");
			JsonWriter userInfoArray = out.beginArray();
			JsonWriter userInfoObj = userInfoArray.beginObject();

			if (userInfo != null) {
				userInfoObj.name("nickname").value(userInfo.getNickname());

				JsonWriter dobWriter = userInfoObj.name("dob");
				Calendar dob = Calendar.getInstance();
				dob.setTime(userInfo.getDateOfBirth());
				// Calendar months start at zero, hence the +1; the result is eight digits yyyyMMdd
				// with month and day zero-padded.
				dobWriter.value(String.format("%d%02d%02d", dob.get(Calendar.YEAR),
						dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH)));
				userInfoObj.name("gender").value(userInfo.getGender() + "");
				userInfoObj.name("figure").value(userInfo.getFigure() + "");

				// Height and tare are skipped when null or empty, because writeNamedValue writes
				// nothing for null and the name just written needs a value.
				if (!TextUtils.isEmpty(userInfo.getHeight())) {
					userInfoObj.name("height");
					writeNamedValue(null, userInfo.getHeightUnit(), userInfo.getHeight(), userInfoObj);
				}

				if (!TextUtils.isEmpty(userInfo.getTare())) {
					userInfoObj.name("tare");
					writeNamedValue(null, userInfo.getTareUnit(), userInfo.getTare(), userInfoObj);
				}

				userInfoObj.name("stepsLevel").value(userInfo.getStepsDistinctionLevel() + "");
				userInfoObj.name("area").value(userInfo.getArea() + "");
			}

			userInfoObj.endObject();
			userInfoArray.endArray();

			// write meas-data object
			mainObj.name("measData");

			// Decides which measurement writer fills the data field; only body-composition and
			// activity types write one.
			int deviceType = deviceInfo.getDeviceType();

			JsonWriter measDataArray = out.beginArray();
			JsonWriter measDataObj = measDataArray.beginObject();

			if (measurementInfo != null) {
				measDataObj.name("date").value(TNTInsightClient.formatDate(measurementInfo.getDate()));

				measDataObj.name("data");

				switch (deviceType) {
					case TNTDeviceType.BODY_COMPOSITION_MONITOR: {
						// write body-composition-data object
						measurementInfo.writeBodyComposition(measDataObj);
						break;
					}

					case TNTDeviceType.ACTIVITY_MONITOR: {
						// write activity data
						measurementInfo.writeActivity(measDataObj);
						break;
					}

					default:
						// no-op
						break;
				}
			}
			else {
				measDataObj.name("date").value("");
			}

			measDataObj.endObject();
			measDataArray.endArray();

			mainObj.endObject();
			mainArray.endArray();

			// Reached only if every write succeeded; otherwise the partial text in writer is
			// discarded.
			success = true;
		}
		catch (IOException e) {
			// no -op
		}
		finally {
			try {
				out.close();
			}
			catch (IOException e) {
				// no -op
			}
		}

		String json = null;
		if (success) {
			// convert data to json
			json = writer.toString();
		}

		return json;
	}

	/**
	 * Uses the default time zone and no separators: fourteen digits yyyyMMddHHmmss, with each
	 * field after the year zero-padded to two.
	 */
	private static String formatDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		return String.format("%d%02d%02d%02d%02d%02d", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar
						.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar
						.get(Calendar.SECOND));
	}

	private static void writeAppInfo(Context context, UUID digitalServiceUuid, UUID userResponseUuid, JsonWriter out) throws IOException {
		JsonWriter appInfoArray = out.beginArray();
		JsonWriter appInfoObj = appInfoArray.beginObject();

		String packageName = context.getPackageName();
		appInfoObj.name("appid").value(packageName);

		// Stays empty if the package lookup throws anything.
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}
		catch (Exception e) {
			// no -op
		}
		appInfoObj.name("appRev").value(version);
		// String concatenation turns a null UUID into the text "null" rather than a JSON null.
		appInfoObj.name("uuid").value(digitalServiceUuid + "");
		appInfoObj.name("userResponseUuid").value(userResponseUuid + "");
		appInfoObj.name("accessDate").value(TNTInsightClient.formatDate(new Date()));
		appInfoObj.name("jsonRev").value("1.4.0");
		appInfoObj.name("libRev").value("2.5.0");
		appInfoObj.name("osRev").value(Build.VERSION.RELEASE);
		appInfoObj.name("device").value(Build.MODEL);
		TimeZone timeZone = TimeZone.getDefault();
		appInfoObj.name("timezone").value(timeZone.getID());
		// Offset of the default zone at the current instant in seconds, daylight saving included;
		// a zone at UTC+9 gives 32400.
		int timeDifference = timeZone.getOffset(System.currentTimeMillis()) / 1000;
		appInfoObj.name("timeDiff").value(timeDifference + "");
		appInfoObj.name("osCategory").value("1");

		appInfoObj.endObject();
		appInfoArray.endArray();
	}

	/**
	 * A null deviceInfo yields an empty object. ismn joins the four-digit hex vendor and model
	 * into eight characters.
	 */
	private static void writeDeviceInfo(JsonWriter out, TNTDeviceInformation deviceInfo) throws IOException {
		JsonWriter deviceInfoArray = out.beginArray();
		JsonWriter deviceInfoObj = deviceInfoArray.beginObject();

		if (deviceInfo != null) {
			deviceInfoObj.name("ismn").value(deviceInfo.getISMNVendor() + deviceInfo.getISMNModel());
			deviceInfoObj.name("myhNo").value(deviceInfo.getMYHSerialNumber());
			deviceInfoObj.name("bdAdr").value(deviceInfo.getBluetoothAddress());
			deviceInfoObj.name("softRev").value(deviceInfo.getSoftwareVersion());
			deviceInfoObj.name("firmRev").value(deviceInfo.getFirmwareVersion());
			deviceInfoObj.name("country").value(deviceInfo.getCountry() + "");
			deviceInfoObj.name("totalMeasurementCount").value(deviceInfo.getTotalMeasurementCount() + "");
			deviceInfoObj.name("batteryLevel").value(deviceInfo.getBatteryLevel());
		}

		deviceInfoObj.endObject();
		deviceInfoArray.endArray();
	}

	/**
	 * Returns null on an IOException while writing. Adds the history and messages arrays only when
	 * the session holds events or messages, and adds lastError only when the session has a name.
	 */
	static String buildErrorLog(Context context, ConnectionSession session) {
		StringWriter writer = new StringWriter();
		JsonWriter out = new JsonWriter(writer);
		out.setIndent("    ");

		boolean success = false;
		try {
			// Set before writing and cleared by the IOException handler, so it stays true only
			// when all writes finished.
			success = true;

			JsonWriter mainArray = out.beginArray();
			JsonWriter mainObj = mainArray.beginObject();

			mainObj.name("category").value("error_info");

			// write app-info object
			mainObj.name("appInfo");
			writeAppInfo(context, session.getServiceUuid(), session.getUuid(), mainObj);

			// write device-info object
			mainObj.name("deviceInfo");
			writeDeviceInfo(out, session.getDeviceInformation());

			if (session.getEventCount() > 0) {
				// write history array
				mainObj.name("history");

				JsonWriter eventArray = mainObj.beginArray();
				JsonWriter eventObj;
				Calendar calendar = Calendar.getInstance();

				// Each event becomes an object of date, apiName, callback and result, with its
				// millisecond timestamp formatted through calendar.
				for (int i = 0; i < session.getEventCount(); ++i) {
					DeviceEvent e = session.getEvent(i);

					calendar.setTimeInMillis(e.getTimestamp());

					eventObj = eventArray.beginObject();
					eventObj.name("date").value(TNTInsightClient.dateFormat.format(calendar.getTime()));
					eventObj.name("apiName").value(e.getName());
					eventObj.name("callback").value(e.getDetail());
					eventObj.name("result").value(e.getResult());
					eventObj.endObject();
				}

				eventArray.endArray();
			}

			if (session.getMessageCount() > 0) {
				// write messages array
				mainObj.name("messages");

				JsonWriter reqArray = mainObj.beginArray();
				JsonWriter reqObj;
				Calendar calendar = Calendar.getInstance();

				for (int i = 0; i < session.getMessageCount(); ++i) {
					MessageRecord request = session.getMessage(i);

					calendar.setTimeInMillis(request.getTimestamp());

					reqObj = reqArray.beginObject();
					reqObj.name("date").value(TNTInsightClient.dateFormat.format(calendar.getTime()));
					// Codes are four hex digits with a 0x prefix: type 0x12 gives "0x0012".
					reqObj.name("reqNo").value(String.format("0x%04X", request.getType()));
					reqObj.name("reqData").value(BleLog.toHexString(request.getPayload(), false));
					reqObj.name("respNo").value(String.format("0x%04X", request.getResult()));
					reqObj.name("respData").value(BleLog.toHexString(request.getResponse(), false));
					reqObj.endObject();
				}

				reqArray.endArray();
			}

			if (session.getName() != null) {
				mainObj.name("lastError").value(session.getName());
			}

			mainObj.endObject();
			mainArray.endArray();
		}
		catch (IOException e) {
			success = false;
		}
		finally {
			try {
				out.close();
			}
			catch (Exception e) {
				// no -op
			}
		}

		String json = null;

		if (success) {
			// convert data to json
			json = writer.toString();
		}

		return json;
	}

	/**
	 * Writes nothing for a null or empty list, so the caller must not leave a pending name in that
	 * case. Otherwise it writes an object of t, u and a v array, with each element cast to String.
	 */
	static void writeNamedList(String tag, String unit, List values, JsonWriter out) throws IOException {
		if (values != null && values.size() > 0) {
			JsonWriter obj = out.beginObject();

			obj.name("t").value(tag);
			obj.name("u").value(unit);
			obj.name("v");

			JsonWriter array = out.beginArray();

			for (String value : (List<String>) values) {
				array.value(value);
			}

			array.endArray();
			obj.endObject();
		}
	}

	/**
	 * The caller writes the field name first. A null value writes nothing, and a null tag leaves
	 * out the t field.
	 */
	static void writeNamedValue(String tag, String unit, String value, JsonWriter out) throws IOException {
		if (value != null) {
			JsonWriter obj = out.beginObject();

			if (tag != null) {
				obj.name("t").value(tag);
			}

			obj.name("u").value(unit);
			obj.name("v").value(value);

			obj.endObject();
		}
	}

	/**
	 * If the build fails, the task receives null json; the listener and handler go to the task as
	 * given.
	 */
	public static void send(final Context context, final UUID digitalServiceUuid, final UUID userResponseUuid,
							final TNTDeviceInformation deviceInfo, final TNTUserInformation userInfo,
							final TNTMeasurementInformation measurementInfo,
							final Handler handler, final OnInfoSentListener listener) {

		// build the json string
		final String json = TNTInsightClient.buildReport(context, digitalServiceUuid,
				userResponseUuid, deviceInfo, userInfo, measurementInfo);

		// The report is built on the calling thread, and only sending happens on a new thread. The
		// handler parameter is passed to the task.
		new Thread(new InfoSendTask(json, listener, handler)).start();
	}

	static void sendErrorLog(Context context, ConnectionSession session) {
		// A null or idle session is only logged, and nothing is sent.
		if (session != null && !session.isIdle()) {
			final String json = TNTInsightClient.buildErrorLog(context, session);
			new Thread(new ErrorLogSendTask(json)).start();
		}
		else {
			BleLog.logInfo("operation log is empty");
		}
	}

	public interface OnInfoSentListener {
		/**
		 * Called once sending the info has finished.
		 *
		 * @param httpStatusCode result of sending
		 */
		public void onInfoSent(int httpStatusCode);
	}
}
