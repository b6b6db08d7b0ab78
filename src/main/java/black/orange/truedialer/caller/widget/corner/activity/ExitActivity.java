/*
 * Shows a full-screen list of apps fetched from a server after the user leaves Home, with a yes
 * button that finishes the activity. onCreate sets up the layout and the image loader, then starts
 * LoadAppsTask if a network is up. That task calls fetchApps off the main thread, shuffles the
 * result into shuffledApps and messages the handler, which calls populateList on the main thread.
 * Without a network only an alert is shown and the list stays empty. Tapping a row launches that
 * app's package.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ExitActivity extends Activity {

    /*********** App List from server ***********/

    String exitUrl = "http://apps.example/corner/appexit/appexit.php";
    /**
     * Raw body of the last server reply; it is left unchanged if the request throws.
     */
    String response;
    /**
     * Filled by fetchApps; entries would build up if it ran more than once on this instance.
     */
    ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    /**
     * Replaced by LoadAppsTask with a shuffled copy of apps before the handler reads it.
     */
    ArrayList<AppInfo> shuffledApps = new ArrayList<AppInfo>();
    /**
     * Indices already taken by LoadAppsTask's shuffle; it is recreated on each run.
     */
    ArrayList<Integer> randomIndices;
    String packageName;
    ListView listView;
    Button yesButton;
    TextView titleView;
    /**
     * Holder of the most recently bound row, written by AppAdapter on every getView call.
     */
    AppViewHolder viewHolder;

    /**
     * Created while the activity is constructed on the main thread, so its messages run there and
     * may touch views.
     */
    Handler handler = new ExitHandler(this);
    DisplayImageOptions imageOptions;
    /**
     * Process-wide image loader instance; onCreate initialises it before AppAdapter can call
     * displayImage.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Set to this in onCreate; fetchApps reads its package name, so fetchApps must run after
     * onCreate.
     */
    Context context;

    /**
     * Attaches an AppAdapter over the given list, plus a click handler that opens the tapped app.
     * It touches views, so ExitHandler calls it on the main thread.
     */
    void populateList(ArrayList shuffledApps) {

        if (0 <= shuffledApps.size()) {


            listView = (ListView) findViewById(R.id.listView_exit);
            AppAdapter appAdapter = new AppAdapter(this, this, R.layout.orange_exit_listview_listitem, shuffledApps);
            listView.setAdapter(appAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String package_name = "";
                    // The click position indexes the same list the adapter shows, so the tapped
                    // row and the entry match.
                    package_name = ((AppInfo) shuffledApps.get(position)).getPackageName();
                    // Entries with an empty package name do nothing when tapped.
                    if (!package_name.equals("")) {
                        try {
                            // Any exception from getting or starting the launch intent ends in the
                            // not-installed toast instead of a crash.
                            Intent intent = getPackageManager().getLaunchIntentForPackage(package_name);
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(ExitActivity.this, "This App is not installed ", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            });
        }
    }

    /**
     * Posts this app's package name as a form field, parses the reply's data array, and adds each
     * entry except this app to apps. It runs on LoadAppsTask's background thread. JSON and IO
     * failures are caught, so apps keeps whatever entries were added before the failure.
     */
    final void fetchApps() {
        if (!exitUrl.equals("")) {
            DefaultHttpClient client = new DefaultHttpClient();
            // A thread policy applies to the calling thread; with permitAll, StrictMode reports
            // nothing for the network calls that follow.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httppost = new HttpPost(exitUrl);

            try {
                List<NameValuePair> list = new ArrayList<NameValuePair>(3);
                // The request carries a single field, packagename, holding this app's package.
                list.add(new BasicNameValuePair("packagename", context.getPackageName()));

                httppost.setEntity(new UrlEncodedFormEntity(list));

                try {
                    HttpResponse httpResponse = client.execute(httppost);
                    response = EntityUtils.toString(httpResponse.getEntity());

                } catch (Exception err) {
                    err.toString();
                }

                // The expected shape is an object whose data array holds objects with AppName,
                // PkgName and AppIcon strings. A missing key throws JSONException and ends the
                // loop, keeping the entries already added.
                JSONObject json = new JSONObject(response);
                JSONArray jArray = json.getJSONArray("data");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject e = jArray.getJSONObject(i);

                    String name = e.getString("AppName");
                    String package_name = e.getString("PkgName");
                    String image = e.getString("AppIcon");


                    // Only this side is trimmed; an entry's PkgName must equal the trimmed value
                    // exactly to be left out.
                    packageName = getApplicationContext().getPackageName().trim();

                    // skip this app itself
                    if (!package_name.equals(packageName)) {
                        AppInfo info = new AppInfo();
                        info.setAppName(name);
                        info.setPackageName(package_name);
                        info.setIcon(image);
                        apps.add(info);
                        // Each kept entry also republishes the same list object to AppInfo's
                        // static field.
                        AppInfo.setApps(apps);
                    }
                }
            } catch (JSONException err) {
                err.toString();
            } catch (IOException err) {
                err.toString();
            }

        }
    }


    /*********** Show Alert with some message ***********/
    public void showAlert(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();

        alertDialog.setTitle("Alert !");// Setting Dialog Title
        alertDialog.setMessage(message); // Setting Dialog Message

        // Back presses and taps outside no longer close the dialog, so only the OK button, handled
        // by DismissListener, dismisses it; the activity behind stays open.
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DismissListener(this, alertDialog));

        alertDialog.show();
    }

    /*********** check network connectivity ***********/

    public boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports connected-or-connecting,
        // available and connected. A null active network returns false before any further call.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.orange_exit_link_layout);
        context = this;
        yesButton = (Button) findViewById(R.id.yes);
        // The yes button's only action is to finish this activity, through ExitClickListener.
        yesButton.setOnClickListener(new ExitClickListener(this));

        // The shared loader is initialised here, before any row can ask it for an image.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        imageOptions = new DisplayImageOptions.Builder()

                // image will be loaded with this stub till main
                // bitmap is not loaded
                .showImageOnLoading(R.drawable.exit_sample_loading)

                        // in case of URI of empty image will be loaded this
                        // drawable
                .showImageForEmptyUri(R.drawable.exit_sample_loading)

                        // in case some error occurred during requesting image
                        // loading this drawable will be loaded instead of
                        // requested
                .showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Without a connection no fetch starts, so this instance never fills its list.
        if (isNetworkAvailable()) {
            new LoadAppsTask(this).execute();
        } else {
            showAlert("Please Connect Internet !!!!");
        }


        }
}
