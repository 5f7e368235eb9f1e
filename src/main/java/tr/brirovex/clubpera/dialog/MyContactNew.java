package tr.brirovex.clubpera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import tr.brirovex.clubpera.R;

/**
 * Shows the sales contract from the server's reply as soon as it is constructed. part1 is the
 * reply's status and part2 its text (HTML), which is shown whatever the status, so a refusal's
 * message reaches the member too. The close button or a touch outside closes it.
 */
public class MyContactNew extends Dialog {

    public MyContactNew(Activity activity, String part1, String part2) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contract);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WebView myWeb = findViewById(R.id.myWeb);
        Button bClose = findViewById(R.id.bClose);

        // A null text (a reply without rows) shows an empty page.
        myWeb.loadData(part2 != null ? part2 : "", "text/html", "UTF-8");
        myWeb.setBackgroundColor(Color.TRANSPARENT);

        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        show();
    }
}
