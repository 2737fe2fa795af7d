/*
 * Shows the signed-in user's account screen. It inflates the layout, puts the current year into
 * the footer text, makes the policy and info text views open web pages, and makes the edit button
 * start ProfileEditActivity. Each time the fragment resumes, it refills the views from the
 * SessionManager singleton and uses the static visible_value to pick which panel shows. An image
 * flow runs through onActivityResult and onRequestPermissionsResult: the picked image goes to the
 * crop library, and the cropped result is kept in file and bitmap. profileUpdate posts the edit
 * fields and that file, stores the server's reply in SessionManager and then refreshes the views
 * through setUserInfo.
 */
package com.ixrorel.rabbithole.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.ixrorel.rabbithole.Activity.ProfileEditActivity;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

public class AccountFragment extends Fragment {

    TextView refundTV, termsTV, aboutusTV, ticonsTV, privacy_policyTV, nameTV, emailTV, phoneTV, updateEmailTV;

    EditText updateNameET, updateNumberET;

    LinearLayout first_layout;

    /**
     * Static, so every instance of this fragment shares one value; onResume reads it to choose
     * between showing first_layout and filling the edit fields.
     */
    private static int visible_value;

    Button editButton;
    /**
     * Set by onActivityResult from the cropped image's path and sent by profileUpdate as the
     * "avatar" multipart file.
     */
    File file;

    /**
     * Sent unchanged as the "gender" multipart parameter by profileUpdate; it starts as an empty
     * string.
     */
    String gender = "";

    private final int UPLOAD_IN_BACKGROUND_REQUEST_CODE = 1;

    // crop library
    Uri mCropImageUri;

    //profile update
    Bitmap bitmap = null;

    public AccountFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The copy_right string resource is a format string, and the current calendar year fills
        // its placeholder.
        String dataResult = String.format(getContext().getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR));
        TextView copyRightTV = (TextView) view.findViewById(R.id.footer_yearTV);
        copyRightTV.setText(dataResult);

        //find id
        refundTV = (TextView) view.findViewById(R.id.refund_policy);
        termsTV = (TextView) view.findViewById(R.id.terms_service);
        aboutusTV = (TextView) view.findViewById(R.id.about_us);
        ticonsTV = (TextView) view.findViewById(R.id.ticonsysltd);
        privacy_policyTV = (TextView) view.findViewById(R.id.privacy_policyTV);

        //onClickListener
        refundTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of these listeners hands a fixed address to an ACTION_VIEW intent, so
                // whatever app handles web links opens the page outside this app.
                Uri uri = Uri.parse("https://www.stream-portal.example/welcome/refund");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        termsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://www.stream-portal.example/welcome/terms");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);


            }
        });
        aboutusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.stream-portal.example/welcome/about");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        ticonsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://dev-studio.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        privacy_policyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://www.stream-portal.example/policy");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });

        //profile update section
        first_layout = (LinearLayout) view.findViewById(R.id.first_layout);

        //profile info
        nameTV = (TextView) view.findViewById(R.id.nameTV);
        emailTV =(TextView) view.findViewById(R.id.emailTV);
        phoneTV = (TextView) view.findViewById(R.id.phoneTV);
        updateEmailTV = (TextView) view.findViewById(R.id.emailTV_second);

        //profile update
        updateNameET = (EditText) view.findViewById(R.id.nameET);
        updateNumberET = (EditText) view.findViewById(R.id.phoneET);

        //edit button
        editButton = (Button) view.findViewById(R.id.edit_button);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Profile editing happens in a separate activity; when it finishes and this
                // fragment resumes, onResume rereads the session values.
                Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
                startActivity(intent);
            }
        });

        // Must run after first_layout has been found, because setSliderlayoutHeight sets that
        // layout's minimum height.
        setSliderlayoutHeight();

        return view;
    }
    /**
     * Sizes first_layout from the display height in pixels. A height of 1920 or less leaves it
     * unchanged, a height above 1920 up to 2000 uses a fifth of the height, and a taller one uses
     * a quarter.
     */
    public void  setSliderlayoutHeight(){

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        double height = ((double) mDisplayMetrics.heightPixels);
        double widht = ((double) mDisplayMetrics.widthPixels);

        System.out.println("height "+height+widht);

        // The cast truncates; a height of 1980 gives 396, which is used because 1980 falls in the
        // middle range.
        int value = (int) (height/5);
        System.out.println("value "+value);

        if (height>1920 && height<=2000){
            first_layout.setMinimumHeight(value);
        } else if (height>2000){
            System.out.println("");
            // For a 2340-pixel display, 2340 / 4 gives a minimum height of 585.
            first_layout.setMinimumHeight((int) (height/4));
        }

    }


    /**
     * This method used for crop library
     *
     * @param uri image to crop
     */
    private void startCropImageActivity(Uri uri) {
        // Passing this fragment as the target sends the crop result back to this fragment's
        // onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .start(getContext(), this);
    }

    /**
     * Takes results from two steps in turn. A successful image pick either asks for storage read
     * permission or goes straight to cropping. A crop result either loads the cropped image into
     * file and bitmap or shows a toast on a crop error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("AccountFragment", "OnActivityResult");
        Log.d("AccountFragment", "OnActivityResult " + System.currentTimeMillis());
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Log.d("AccountFragment", "OnActivityResult: PICK_IMAGE_CHOOSER_REQUEST_CODE");
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
            // If the library says reading this URI needs storage permission, the URI is kept in
            // mCropImageUri so onRequestPermissionsResult can start the crop once permission is
            // granted.
            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
            } else {
                startCropImageActivity(imageUri);
            }
        }

        // This is a separate if rather than an else-if; the two request codes differ, so at most
        // one block acts on a given result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Log.d("AccountFragment", "OnActivityResult: CROP_IMAGE_ACTIVITY_REQUEST_CODE");
            // The crop result is read before resultCode is checked, because both the success
            // branch and the error branch use it.
            CropImage.ActivityResult result2 = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                System.out.println("test result");
                Uri resultUri = result2.getUri();
                try {
                    // file is built from the URI path and kept whether or not it exists; the
                    // exists check only writes a log line.
                    file = new File(resultUri.getPath());

                    Log.d("AccountFragment", "file: " + file);
                    if (file.exists()) {
                        Log.d("AccountFragment", "file exist: " + file);
                    }


                    Log.d("AccountFragment", "OnActivityResult: CROP_IMAGE_ACTIVITY_REQUEST_CODE Try");
                    // If decoding throws IOException, bitmap keeps its previous value, while file
                    // has already been replaced with the new path.
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), resultUri);
                    Log.d("AccountFragment", "OnActivityResult: Bitmap: " + (bitmap != null));
                    Log.d("AccountFragment", "OnActivityResult: Bitmap: " + bitmap);
                } catch (IOException e) {
                    Log.d("onActivityResult", "onActivityResult: IOException: " + e.getMessage());

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop failures come back with the library's own result code, not RESULT_CANCELED;
                // a plain cancel matches neither branch and does nothing.
                Exception error = result2.getError();
                Log.d("AccountFragment", "OnActivityResult: crop error: " + error);
                Toast.makeText(getActivity(), "Could not crop the image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 2011, the first grant result decides whether to open the library's
        // image picker or to show a cancel message.
        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(getActivity());;
            } else {
                Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();;
            }
        }
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // Cropping resumes only if onActivityResult saved a URI before asking for permission;
            // an empty grant array counts as a denial.
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri);
            } else {
                Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();;
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        System.out.println("on start");
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("onpause");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("on Resume");

        // Runs on every resume, so values changed elsewhere, for example in ProfileEditActivity,
        // show up when the user comes back.
        getProfileInfo();

        // When the value is 0, only first_layout is shown. Otherwise it is hidden and the edit
        // fields are filled from the session instead.
        if (visible_value == 0){
            first_layout.setVisibility(View.VISIBLE);
            Log.d("AccountFragment", "OnActivityResult onResume00000: " + System.currentTimeMillis());
        } else{

            first_layout.setVisibility(View.GONE);
            updateNameET.setText(SessionManager.getInstance().getName());
            updateNumberET.setText(SessionManager.getInstance().getPhone());
            updateEmailTV.setText(SessionManager.getInstance().getEmail());

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("onStop");
    }

    /**
     * Copies name, phone and email from SessionManager into the display views. It expects the
     * stored email to contain an "@" followed by text, because it reads the second piece of the
     * split.
     */
    public void getProfileInfo(){

        System.out.println("Setting click------");
        nameTV.setText(SessionManager.getInstance().getName());
        phoneTV.setText(SessionManager.getInstance().getPhone());

        String email1 = SessionManager.getInstance().getEmail();
        String[] email2 = email1.split("[@]");
        String email3 = email2[1];
        System.out.println("email "+email3);

        // When the domain part exactly matches this fixed string, the email row is hidden; for any
        // other domain the full address is shown.
        if (email3.contentEquals("facebook.com") ){
            emailTV.setVisibility(View.GONE);
        }else{
            emailTV.setText(SessionManager.getInstance().getEmail());
        }
    }

    //profile update using post method
    public void profileUpdate (){

        // The name and phone are read from the edit fields when the call is made, not taken from
        // the session.
        String name = updateNameET.getText().toString();
        String phone = updateNumberET.getText().toString();

        System.out.println("name "+name + phone);


        // Sends a multipart upload that carries the session token header, the cropped file as
        // "avatar", the user id and email from the session, and the edited name, phone and gender.
        // The reply is read as a plain string.
        AndroidNetworking.upload(Urls.profileUpdate)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addMultipartFile("avatar", file)
                .addMultipartParameter("id", SessionManager.getInstance().getUserId())
                .addMultipartParameter("email", SessionManager.getInstance().getEmail())
                .addMultipartParameter("first_name", name)
                .addMultipartParameter("phone", phone)
                .addMultipartParameter("gender", gender)
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {

                        System.out.println("file update "+bytesUploaded);

                    }
                }).getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {

                System.out.println("profile update "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Every field comes from the "output" object, and each getString throws
                    // JSONException if its key is missing, which sends control to the failure
                    // toast below with nothing written to the session.
                    String id = jsonObject.getJSONObject("output").getString("id");
                    String email = jsonObject.getJSONObject("output").getString("email");
                    String pro_pic = jsonObject.getJSONObject("output").getString("pro_pic");
                    System.out.println("user pic "+pro_pic);
                    String phone = jsonObject.getJSONObject("output").getString("phone");
                    String gender = jsonObject.getJSONObject("output").getString("gender");
                    String name  = jsonObject.getJSONObject("output").getString("first_name");
                    String provider = jsonObject.getJSONObject("output").getString("oauth_provider");

                    // The session is updated only after all seven fields have parsed, so a partial
                    // reply never leaves the stored profile half-changed.
                    SessionManager.getInstance().setUserId(id);
                    SessionManager.getInstance().setEmail(email);
                    SessionManager.getInstance().setPhone(phone);
                    SessionManager.getInstance().setName(name);
                    SessionManager.getInstance().setGender(gender);
                    SessionManager.getInstance().setOauthProvider(provider);
                    SessionManager.getInstance().setProfileUrl(pro_pic);

                    // setUserInfo reads these values back from SessionManager, so it has to run
                    // after all the setters above.
                    setUserInfo();

                    first_layout.setVisibility(View.VISIBLE);




                } catch (JSONException e) {
                    e.printStackTrace();
                    // The reply can arrive after the fragment has been detached, when getActivity
                    // returns null; the toast is skipped in that case.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Profile update failed", Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onError(ANError anError) {
                System.out.println("profile error "+anError.getMessage());
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Profile update failed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Refreshes the display views from the session the same way getProfileInfo does. It then
     * derives the update image URL from the stored profile path and the oauth provider.
     */
    public void setUserInfo(){
        nameTV.setText(SessionManager.getInstance().getName());

        String email1 = SessionManager.getInstance().getEmail();
        String[] email2 = email1.split("[@]");
        String email3 = email2[1];
        System.out.println("email "+email3);

        if (email3.contentEquals("facebook.com") ){
            emailTV.setVisibility(View.GONE);
        }else{
            emailTV.setText(SessionManager.getInstance().getEmail());
        }

        phoneTV.setText(SessionManager.getInstance().getPhone());

        String provider = SessionManager.getInstance().getOauthProvider();
        String profile_url = SessionManager.getInstance().getProfileUrl();
        // A path such as "uploads/a.jpg" splits to ["uploads", "a.jpg"], so check_url is
        // "uploads". A full address starting with a scheme gives a first piece like "https:"
        // instead.
        String[] imagePath= profile_url.split("[/]");
        String check_url = imagePath[0];
        System.out.println("user pic "+check_url);

        // Only a relative "uploads" path with the provider "rabbithole" gets the site's base
        // address in front, so "uploads/a.jpg" becomes that base plus "uploads/a.jpg". Every other
        // case stores the profile URL unchanged.
        if (check_url.contentEquals("uploads")){

            System.out.println("one 1");
            if (provider.contentEquals("rabbithole")){

                SessionManager.getInstance().setUpdateImageUrl("https://www.stream-portal.example/"+SessionManager.getInstance().getProfileUrl());
            }else {
                System.out.println("auth 1 "+SessionManager.getInstance().getProfileUrl());
                SessionManager.getInstance().setUpdateImageUrl(SessionManager.getInstance().getProfileUrl());
            }

        }else {

            System.out.println("one 3");
            SessionManager.getInstance().setUpdateImageUrl(SessionManager.getInstance().getProfileUrl());

        }
    }
}
