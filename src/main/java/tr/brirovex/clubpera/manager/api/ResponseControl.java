/*
 * Turns a raw server reply into a boolean: true only if, after trimming, it equals OK exactly, so
 * a padded OK passes but lowercase ok fails.
 */
package tr.brirovex.clubpera.manager.api;

public class ResponseControl {

    public static boolean isSuccess(String response){
        if(response.trim().equals("OK"))
                return true;
        else{
            return false;
        }
    }
}
