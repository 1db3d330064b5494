/*
 * Maps the current local date to a seasonal event tag, returning NONE on any day not listed.
 */
package Privora.BingoBookMerge;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class UTILS {

    public enum events{
        HALLOWEEN, CHRISTMAS, APRIL_FOOLS, TEST, NONE
    }

    public static events gettime(){
        LocalDateTime ldt = LocalDateTime.now();
        // Day and month are unpadded and the year is ignored. For example, 31 October formats as
        // "31, 10" and 1 April as "1, 4".
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d, M");
        String formatted = ldt.format(formatter);
        switch (formatted){
            default:
                return events.NONE;
            case "31, 10":
                return events.HALLOWEEN;
            case "25, 12":
                return events.CHRISTMAS;
            case "1, 4":
                return events.APRIL_FOOLS;
            case "16, 10":
                return events.TEST;


        }
    }
}
