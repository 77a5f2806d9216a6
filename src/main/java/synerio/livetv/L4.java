/*
 * Sign-in style screen: page5 checks the typed email against a pattern and the password length,
 * and toasts each failure. It opens L5 with the interstitial only when both pass. Back starts a
 * new L3 and finishes L4.
 */
package synerio.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class L4 extends AppCompatActivity {

    InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, L3.class));
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l4);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    public void page5(View view) {

        EditText emailText = findViewById(R.id.email);
        EditText passwordText = findViewById(R.id.password);
        String email = emailText.getText().toString();
        boolean validEmail;
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        validEmail = m.matches();

        if(validEmail == false){
            Toast.makeText(this, "Invalid email address", Toast.LENGTH_LONG).show();
        }

        // Length is reused as a flag: 1 for four or more characters, 0 otherwise, so "abc" fails
        // and "abcd" passes.
        int Length = passwordText.getText().length();
        if (Length > 3){
            Length = 1;
        }
        else{
            Toast.makeText(this, "Enter Strong Password ", Toast.LENGTH_LONG).show();
            Length = 0;
        }
        // Both toasts can show on one tap; the typed values are read only for these checks and are
        // not kept.
        if(validEmail == true && Length == 1){
            Intent intentpage5 = new Intent(this, L5.class);
            startActivity(intentpage5);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

    }

}
