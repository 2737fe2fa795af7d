/*
 * Lets a logged-in user edit name, phone, gender and profile picture and submit them as one
 * multipart upload. onCreate fills the fields from SessionManager, chooses how to load the current
 * avatar from the shape of the stored profile URL, and wires the links and listeners. onResume
 * asks the server for the phone verification status, and the phone field's watcher uses that
 * status to show the verify link and enable or disable the update button. Picking a picture runs:
 * permission request, CropImage picker, optional storage permission, crop screen, then
 * onActivityResult, which stores the cropped file in `file`. The update button first resizes that
 * file into `resizedImage` when it exists, then profileUpdate sends everything and copies the
 * returned user record into SessionManager before closing.
 */
package com.ixrorel.rabbithole.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.bumptech.glide.Glide;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import me.echodev.resizer.Resizer;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditActivity extends AppCompatActivity {

    /**
     * Link to the phone verification screen. It is hidden at the start of every phone edit and
     * shown again only when a verified number is changed.
     */
    TextView number_verify_TV;

    TextView refundTV, termsTV, aboutusTV, ticonsTV, privacy_policyTV, phoneTV,updateEmailTV;
    CircleImageView selectProfileImage;
    int selectedId;
    EditText updateNameET, updateNumberET,updateGenderET;
    Button profile_update_button;
    ProgressBar simpleProgressBar;
    RadioGroup radioGroup;
    /**
     * Set by imageResize. avatarFileMap attaches it only when non-null, so once set it is sent
     * with every later update from this activity instance.
     */
    File resizedImage;
    /**
     * Filled only by the radio group listener and sent lowercased. It stays empty if no radio
     * button is ever checked.
     */
    String gender = "";
    private static final String TAG = "class";


    /**
     * Cropped image picked by the user. When non-null, the update button resizes it before
     * uploading instead of uploading straight away.
     */
    File file;
    int REQUEST_GET_SINGLE_FILE = 1;
    private static final int IMAGE_PICKER_SELECT = 0;
    String profileHost ="";
    Bitmap bitmap = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        TextView copy_right = findViewById(R.id.footer_yearTV);

        Calendar calendar = Calendar.getInstance();
        int getYear = calendar.get(Calendar.YEAR);

        // The footer text is a format string filled with the current calendar year.
        copy_right.setText(String.format(getString(R.string.copy_right), getYear));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Profile Edit");

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow only closes the screen; unsent edits are dropped.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        simpleProgressBar = findViewById(R.id.simpleProgressBar); // initiate the progress bar

        radioGroup = findViewById(R.id.radioGroup);

        selectedId = radioGroup.getCheckedRadioButtonId();

        // Registered before the preselection further down, so radioGroup.check there fires this
        // listener and fills gender from the stored value without a tap.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton radioButton = findViewById(checkedId);

            // The button's label becomes the gender value, so the labels decide what the server
            // receives, after lowercasing.
            gender = radioButton.getText().toString();

        });

        refundTV = findViewById(R.id.refund_policy);
        termsTV = findViewById(R.id.terms_service);
        aboutusTV = findViewById(R.id.about_us);
        ticonsTV = findViewById(R.id.ticonsysltd);
        privacy_policyTV = findViewById(R.id.privacy_policyTV);

        // Each footer link opens its page in an external viewer through ACTION_VIEW.
        refundTV.setOnClickListener(v -> {

            Uri uri = Uri.parse("https://www.streamsite.example/welcome/refund");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        termsTV.setOnClickListener(v -> {

            Uri uri = Uri.parse("https://www.streamsite.example/welcome/terms");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        aboutusTV.setOnClickListener(v -> {

            Uri uri = Uri.parse("https://www.streamsite.example/welcome/about");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        ticonsTV.setOnClickListener(v -> {

            Uri uri = Uri.parse("http://devstudio.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        privacy_policyTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.streamsite.example/policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });





        number_verify_TV = findViewById(R.id.number_verify_TV);


        number_verify_TV.setOnClickListener(v -> {

            Intent intent = new Intent(ProfileEditActivity.this,FacebookketNumberVerification.class);

            // CLEAR_TASK removes this edit screen and its back stack. The verification screen then
            // leads to MainActivity, not back here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);



        });

        phoneTV = findViewById(R.id.phoneTV);
        updateEmailTV = findViewById(R.id.emailTV_second);
        updateNameET = findViewById(R.id.nameET);
        updateNumberET = findViewById(R.id.phoneET);
        selectProfileImage = findViewById(R.id.update_profile_image);


        updateNameET.setText(SessionManager.getInstance().getName());

        updateNumberET.setText(SessionManager.getInstance().getPhone());


        // Added after the prefill above, so that setText does not trigger the watcher while
        // profile_update_button is still unassigned until later in onCreate.
        updateNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the link on every edit; onTextChanged may show it again right after.
                number_verify_TV.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Applies only when the server last reported the number as verified. Typing a
                // different number shows the verify link and disables saving, and restoring the
                // exact stored number re-enables saving. For an unverified number, the button is
                // left as it is.
                if(SessionManager.getInstance().getNumberVerificationStatus().contentEquals("yes")) {

                    if (updateNumberET.getText().toString().contentEquals(SessionManager.getInstance().getPhone())) {
                        number_verify_TV.setVisibility(View.GONE);
                        profile_update_button.setEnabled(true);
                    } else {
                        number_verify_TV.setVisibility(View.VISIBLE);
                        profile_update_button.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        // Only these four spellings preselect a button. Any other stored value leaves the group
        // unchecked and gender empty.
        String genderTitle = SessionManager.getInstance().getGender();

        if(genderTitle.contentEquals("Male")){
            radioGroup.check(R.id.radioMale);
        } else if(genderTitle.contentEquals("male")){
            radioGroup.check(R.id.radioMale);
        } else if(genderTitle.contentEquals("Female")){
            radioGroup.check(R.id.radioFemale);
        } else if(genderTitle.contentEquals("female")){
            radioGroup.check(R.id.radioFemale);
        }

        String gmail_check = SessionManager.getInstance().getEmail();
        // The part after "@" is the email's domain. When it equals the compared domain the email
        // row is hidden; otherwise it shows the stored email.
        String[] split_mail = gmail_check.split("[@]");
        String user_gmail = split_mail[1];
        if( user_gmail.contentEquals("facebook.com")){

            updateEmailTV.setVisibility(View.GONE);

        }else{
            updateEmailTV.setText(SessionManager.getInstance().getEmail());

        }

        String account_type = SessionManager.getInstance().getOauthProvider();

        String url_split = SessionManager.getInstance().getProfileUrl();

        String[] url_split_first = url_split.split("[/]");

        String first_part = url_split_first[0];


        if(url_split_first.length > 2){
        profileHost = url_split_first[2];
        }

        if(first_part.length() > 2){
            System.out.println("user pic " +first_part);
            if(first_part.contentEquals("uploads")){
            System.out.println("one 1");
            // Both account types load the same CDN-prefixed URL; the branches differ only in their
            // printed output.
            if(account_type.contentEquals("rabbithole")){
                System.out.println("auth " +SessionManager.getInstance().getProfileUrl());
                Glide.with(this).load("https://cdn.streamsite.example/site/assets/" +SessionManager.getInstance().getProfileUrl())
                .error(R.drawable.test_image)
                .into(selectProfileImage);
            } else {

                System.out.println("auth 1 " +SessionManager.getInstance().getProfileUrl());

                Glide.with(this).load("https://cdn.streamsite.example/site/assets/" +SessionManager.getInstance().getProfileUrl())
                .error(R.drawable.test_image)
                .into(selectProfileImage);
            }
        }else if(profileHost.contentEquals("graph.facebook.com") ||  profileHost.contentEquals("cdn.streamsite.example")){


                Glide.with(this)
                        .load(SessionManager.getInstance().getProfileUrl())
                        .error(R.drawable.test_image)
                        .into(selectProfileImage);


            } else {
                // For other hosts, accounts whose provider is "facebook" load the large Graph
                // picture built from the stored OAuth id. Everything else loads the stored URL
                // through Picasso, falling back to the test image.
                if(account_type.contentEquals("facebook")){

                    Glide.with(this).load("https://graph.facebook.com/" +SessionManager.getInstance().getOautId()+ "/picture?type=large")
                            .error(R.drawable.test_image)
                            .into(selectProfileImage);
                } else {
                    System.out.println("one 3");

                    Picasso.get().load(SessionManager.getInstance().getProfileUrl())
                    .error(R.drawable.test_image)
                    .into(selectProfileImage);
                }


            }

        } else {

            // A URL that starts with "//" is protocol-relative, so prefixing "https:" makes it
            // loadable.
            Glide.with(this).load("https:" +SessionManager.getInstance().getProfileUrl())
                    .error(R.drawable.test_image)
                    .into(selectProfileImage);

        }




        // Tapping the avatar starts the permission, pick and crop chain.
        selectProfileImage.setOnClickListener(v -> {

            onSelectImageClick();

        });


        profile_update_button = findViewById(R.id.profile_update_button);

        profile_update_button.setOnClickListener(v -> {

            // The progress bar is hidden again by the upload callbacks or by a failed resize.
            simpleProgressBar.setVisibility(View.VISIBLE);
            if ((file != null)) {

                imageResize();


            } else {

                // Without a newly picked image the upload goes out with no avatar part, unless an
                // earlier resize in this activity already set resizedImage.
                profileUpdate();


            }

        });


    }



    /**
     * GETs the stored verification state using the session token. The reply needs both "status"
     * and "verify", or the JSONException is only printed. "no" stores "no" and hides the link.
     * "yes" stores "yes", which the phone watcher then uses. Network errors are ignored.
     */
    public void getPhoneNumberVerificationStatus(String value){



        AndroidNetworking.get(Urls.getPhoneNumberVerificationStatus )

                .addHeaders("x-access-token", SessionManager.getInstance().getToken())

                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {


                        System.out.println("verification response " +response);

                        try {
                            JSONObject object = new JSONObject(response);
                            String res = object.getString("status");
                            String phoneStatus = object.getString("verify");

                            if(res.contentEquals("success")){

                                if(phoneStatus.contentEquals("no")){

                                SessionManager.getInstance().setNumberVerificationStatus("no");
                                    number_verify_TV.setVisibility(View.GONE);

                                } else if(phoneStatus.contentEquals("yes")){

                                    SessionManager.getInstance().setNumberVerificationStatus("yes");


                                }


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });


    }




        /**
         * Request code compared against the picker's result in onActivityResult.
         */
        private static final int CAMERA_SELECT = 200;
        /**
         * Keeps the picked image URI while the storage permission dialog is open; the 201 branch
         * of onRequestPermissionsResult reads it.
         */
        Uri mCropImageUri;

        public void onSelectImageClick() {
            // From API 23 permissions are granted at runtime, so the picker waits for
            // onRequestPermissionsResult under code 2011. Older versions open it directly.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissionArrays = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                // The picker opens only if grantResults[0], the camera entry, is granted.
                requestPermissions(permissionArrays, 2011);
            } else {
                startPickImageIntent();
            }

        }


        private void startPickImageIntent() {
            // Opens the CropImage chooser; its result comes back through onActivityResult.
            CropImage.startPickImageActivity(this);
        }

        private void startCropImageActivity(Uri imageUri) {
            // Opens the crop screen for the chosen URI; its outcome arrives in onActivityResult
            // under code 203.
            CropImage.activity(imageUri).start(this);
        }



        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // handle result of pick image chooser
            if (requestCode == CAMERA_SELECT && resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    mCropImageUri = imageUri;
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                } else {
                    // no permissions required or already granted, can start crop image activity
                    startCropImageActivity(imageUri);
                }
            }
            // result of the crop screen
            if(requestCode == 203){
                // The crop result is read from the intent before the result code is checked, for
                // both the success and the 204 branch.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if(resultCode == Activity.RESULT_OK){

                    System.out.println("test result");
                    Uri imageUri = result.getUri();
                    if (imageUri != null) {
                        try {
                            // The URI's path component is used as a file location for both the
                            // preview and the later resize.
                            String realPath = imageUri.getPath();
                            if (realPath != null) {
                                file = new File(realPath);
                                // Shows the cropped picture right away, before anything is
                                // uploaded.
                                Glide.with(this).load(file).error(R.drawable.test_image).into(selectProfileImage);
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            }
                        } catch (IOException e) {
                            Log.d(TAG, "onActivityResult: " + e.getMessage());
                        }
                    }
                }  else if(resultCode == 204){
                    Exception error = result.getError();
                    // A failed crop leaves `file` unchanged, so any earlier pick would still be
                    // uploaded.
                    Toast.makeText(this, "Cropping failed", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Answer to the camera and storage request made by onSelectImageClick.
            if(requestCode == 2011) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPickImageIntent();
                } else {
                    Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                }
            }
            // storage permission asked for before cropping a picked image
            if (requestCode == 201) {
                // Continues to the crop screen only if a URI was stored before the storage
                // request.
                if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(mCropImageUri);
                } else {
                    Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                }
            }
        }

        public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float ratio = (float) width / (float) height;
            if (ratio > 1) {
                width = maxSize;
                height = (int) (width / ratio);
            } else {
                height = maxSize;
                width = (int) (height * ratio);
            }

            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }


        /**
         * Shrinks the picked file to a target length of 1080 as an 80-quality JPEG before upload.
         * It calls profileUpdate only when a file is produced; a null result or an IOException
         * hides the progress bar, shows a toast and sends nothing.
         */
        public void imageResize(){

        try {
            resizedImage = new Resizer(this)
                    .setTargetLength(1080)
                    .setQuality(80)
                    .setOutputFormat("JPEG")
                    .setSourceImage(file)
                    .getResizedFile();

            if(resizedImage != null){
                System.out.println("resize ");
                profileUpdate();
            } else {
                System.out.println("resize else");
                simpleProgressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Image processing failed", Toast.LENGTH_SHORT).show();
            }


        } catch (IOException e) {
            e.printStackTrace();
            simpleProgressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Image processing failed", Toast.LENGTH_SHORT).show();
        }

        }




        /**
         * Reads the name and phone fields at the moment of sending and uploads them with the
         * session id, email, lowercased gender and optional avatar. For example, gender "Male" is
         * sent as "male", and an empty gender is sent as "".
         */
        public void profileUpdate() {

            System.out.println("gender title " + gender.toLowerCase());
            String firstName = updateNameET.getText().toString();
            String phoneNumber = updateNumberET.getText().toString();

            System.out.println("name "+firstName+phoneNumber);
            AndroidNetworking.upload(Urls.profileUpdate)
                    .addHeaders("x-access-token", SessionManager.getInstance().getToken())

                    .addMultipartFile(avatarFileMap())
                    .addMultipartParameter("id", SessionManager.getInstance().getUserId())
                    .addMultipartParameter("email", SessionManager.getInstance().getEmail())
                    .addMultipartParameter("first_name", firstName)
                    .addMultipartParameter("phone", phoneNumber)
                    .addMultipartParameter("gender", gender.toLowerCase())
                    .setTag("uploadTest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .setUploadProgressListener(new UploadProgressListener() {
                        @Override
                        public void onProgress(long bytesUploaded, long totalBytes) {

                            // Upload progress is only printed; the UI shows the indeterminate
                            // progress bar instead.
                            System.out.println("file update response" + bytesUploaded);


                        }
                    }).getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    // Hidden before parsing, so the bar also disappears when the reply fails to
                    // parse.
                    simpleProgressBar.setVisibility(View.GONE);

                    System.out.println("file update response--- " + response);

                    String userId;
                    String userEmail;
                    String userProfile;
                    String userPhone;
                    String userGender;
                    String userName;
                    String userOauth;

                    try {
                        JSONObject object = new JSONObject(response);

                        // All seven "output" keys are read before any setter runs. If one is
                        // missing, the JSONException leaves SessionManager unchanged and the
                        // screen open with a toast.
                        userId = object.getJSONObject("output").getString("id");
                        userEmail = object.getJSONObject("output").getString("email");
                        userProfile = object.getJSONObject("output").getString("pro_pic");
                        System.out.println("user pic--- " + userProfile);
                        userPhone = object.getJSONObject("output").getString("phone");
                        userGender = object.getJSONObject("output").getString("gender");
                        userName = object.getJSONObject("output").getString("first_name");
                        userOauth = object.getJSONObject("output").getString("oauth_provider");

                        SessionManager.getInstance().setUserId(userId);
                        SessionManager.getInstance().setEmail(userEmail);
                        SessionManager.getInstance().setPhone(userPhone);
                        SessionManager.getInstance().setProfileUrl(userProfile);
                        SessionManager.getInstance().setName(userName);
                        SessionManager.getInstance().setGender(userGender);
                        SessionManager.getInstance().setOauthProvider(userOauth);

                        // Closes the editor only after the session holds the server's copy of the
                        // user.
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("file upload exception " + e.getMessage());
                        Toast.makeText(ProfileEditActivity.this, "Profile update failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    simpleProgressBar.setVisibility(View.GONE);

                    // A 422 reply is treated as an invalid session. Confirming the dialog clears
                    // the logged-in flag and restarts at MainActivity in a fresh task.
                    if (anError.getErrorCode() == 422) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(ProfileEditActivity.this);
                        alert.setMessage("Something wrong with your credential Or might be logged in from another device! Please login again")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        SessionManager.getInstance().setLoggedIn(false);
                                        Intent intent = new Intent(ProfileEditActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);

                                    }
                                }).show();
                    } else {
                        // Any other failure shows a toast and then a dialog that cannot be
                        // cancelled by touching outside it, only dismissed with its button.
                        Toast.makeText(ProfileEditActivity.this, "Image upload failed", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder alert = new AlertDialog.Builder(ProfileEditActivity.this);
                        alert.setTitle("Some things went wrong. Please check your internet connection ")
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                    System.out.println("profile error " + anError.getMessage());
                }


            });


        }

    /**
     * Builds the multipart file map. It holds the single key "avatar" only when a resized image
     * exists; otherwise it is empty.
     */
    private HashMap<String, File> avatarFileMap() {
        HashMap<String, File> map = new HashMap<>();
        if (resizedImage != null) {
            map.put("avatar", resizedImage);
        }
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen becomes visible, including when returning from other screens,
        // so the stored verification state and the link are refreshed.
        getPhoneNumberVerificationStatus(SessionManager.getInstance().getEmail());

    }
}
