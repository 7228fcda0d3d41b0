package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the stand-in server now holds for the teachers' and staff's tests: follow-ups and absence sheets. */
public final class StaffState {

    private StaffState() {
    }

    /** The follow-ups a student has at a school, as the server holds them. */
    public static List<JsonObject> followUps(StandInServer server, String app, String studentKey) {
        synchronized (server) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.school(app).getAsJsonArray("suivis")) {
                if (StandInServer.str(e.getAsJsonObject(), "eleve").equals(studentKey)) {
                    list.add(e.getAsJsonObject().deepCopy());
                }
            }
            return list;
        }
    }

    /** One follow-up by its key, or null. */
    public static JsonObject followUp(StandInServer server, String app, String key) {
        synchronized (server) {
            JsonObject followUp = StandInServer.find(server.school(app).getAsJsonArray("suivis"), "CleUnique", key);
            return followUp == null ? null : followUp.deepCopy();
        }
    }

    /** The absence sheet of a class or foyer for a date and period, or null when none was sent. */
    public static JsonObject absenceSheet(StandInServer server, String app, String classKey, String date, String period) {
        synchronized (server) {
            JsonArray sheets = server.school(app).getAsJsonArray("declarationsAbsences");
            for (JsonElement e : sheets) {
                JsonObject sheet = e.getAsJsonObject();
                if (StandInServer.str(sheet, "cleClasse").equals(classKey) && StandInServer.str(sheet, "date").equals(date)
                        && StandInServer.str(sheet, "periode").equals(period)) {
                    return sheet.deepCopy();
                }
            }
            return null;
        }
    }
}
