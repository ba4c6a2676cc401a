import javax.microedition.rms.RecordStore;

/**
 * Keeps the game's one score table string, in the format that restartGame parses, as the first
 * record of the record store WeightLifting_SE1.DBNAME.
 */
public class SaveGame {

    /**
     * Returns the saved table, or null while nothing has been saved.
     */
    public static String getGameData() {
        try {
            RecordStore rs = RecordStore.openRecordStore(WeightLifting_SE1.DBNAME, false);
            try {
                if (rs.getNumRecords() == 0) {
                    return null;
                }
                return new String(rs.getRecord(1), "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Saves the table, creating the store on the first save.
     */
    public static void saveGame(String data) {
        try {
            RecordStore rs = RecordStore.openRecordStore(WeightLifting_SE1.DBNAME, true);
            try {
                byte[] bytes = data.getBytes("UTF-8");
                if (rs.getNumRecords() == 0) {
                    rs.addRecord(bytes, 0, bytes.length);
                } else {
                    rs.setRecord(1, bytes, 0, bytes.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("Could not save the score table " + e);
        }
    }
}
