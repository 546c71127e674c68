/*
 * Static helpers for HTTP: posting a form body and reading the text reply, URL-encoding a value,
 * opening a GET stream, decoding an image, and posting a map as a form. PostData and
 * FirebasePostData each write the body, then read the whole reply into one string whose lines are
 * joined without line breaks. Both return null on failure and log the result. makeServiceCall
 * wraps PostData so that callers get null instead of an exception. DownloadImage goes through
 * OpenHttpConnection, which hands back the open stream only for a 200 reply.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Each request opens its own connection, so calls on several threads do not share one.
 */
public class PHPServiceHandler {
   // HttpURLConnection takes the method name in capitals only
   public static final String GET = "GET";
   public static final String POST = "POST";
   static HttpURLConnection connection1;
   static String response;

   public String makeServiceCall() {
      return makeServiceCall(null, null, null);
   }

   /**
    * Never throws. A failed request gives null, as PostData does.
    */
   public static String makeServiceCall(String url, String params, String method) {
      String result = null;

      try {
         result = PostData(url, params, method);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Sends params as the request body with the given method and returns the reply text only for
    * status 200; any other status is logged and gives null. Redirects are not followed, so a 3xx
    * reply also gives null.
    */
   public static String PostData(String url, String params, String method) {
      String result = null;

      try {
         URL requestUrl = new URL(url);
         HttpURLConnection connection = (HttpURLConnection)requestUrl.openConnection();
         connection.setAllowUserInteraction(true);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setInstanceFollowRedirects(false);
         connection.setRequestMethod(method);
         // Fixed-length mode needs the exact byte count up front. getBytes uses the platform
         // charset, which is UTF-8 on Android and matches the writer below, so "é" counts as 2
         // bytes.
         connection.setFixedLengthStreamingMode(params.getBytes().length);
         connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         connection.connect();
         OutputStream outputStream = connection.getOutputStream();
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
         writer.write(params);
         writer.flush();
         // Closing the writer finishes the body; in fixed-length mode all declared bytes must be
         // written before the reply can be read.
         writer.close();
         outputStream.close();
         // getResponseCode blocks until the status line arrives.
         if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            result = readStream(new BufferedInputStream(connection.getInputStream()));
         } else {
            Log.e("response", "" + connection.getResponseCode());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      Log.e("Result", "" + result);
      // null when the request failed or the reply could not be read
      return result;
   }

   /**
    * Reads the stream line by line; readLine strips the line terminators, so a reply of "a\nb"
    * comes back as "ab".
    */
   private static String readStream(InputStream stream) {
      String line = null;

      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
         StringBuilder builder = new StringBuilder();

         while(true) {
            line = reader.readLine();
            if(line == null) {
               break;
            }

            builder.append(line);
         }

         stream.close();
         return builder.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A read error gives null, not the part read so far.
      return null;
   }

   /**
    * Percent-encodes value as UTF-8 form data; for example, "a b&c" becomes "a+b%26c". If UTF-8 is
    * unsupported, the raw value is returned.
    */
   public static String getEncode(String value) {
      String encoded;
      try {
         encoded = URLEncoder.encode(value, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         encoded = value;
      }

      return encoded;
   }

   /**
    * Throws IOException for a URL whose connection is not HTTP and for any failure while
    * connecting, and returns null for a non-200 status. Unlike PostData, it follows redirects. The
    * caller owns the returned stream and must close it.
    */
   public static InputStream OpenHttpConnection(String url) throws IOException {
      URL requestUrl = new URL(url);
      URLConnection urlConnection = requestUrl.openConnection();
      if(!(urlConnection instanceof HttpURLConnection)) {
         throw new IOException("Not an HTTP connection");
      } else {
         try {
            HttpURLConnection httpConnection = (HttpURLConnection)urlConnection;
            httpConnection.setAllowUserInteraction(false);
            httpConnection.setInstanceFollowRedirects(true);
            httpConnection.setRequestMethod(GET);
            httpConnection.connect();
            InputStream stream;
            if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
               stream = httpConnection.getInputStream();
            } else {
               stream = null;
            }

            return stream;
         } catch (Exception e) {
            // Only this message reaches the caller; the exception that was caught is not attached.
            throw new IOException("Error connecting");
         }
      }
   }

   public static Bitmap DownloadImage(String url) {
      Bitmap bitmap = null;

      try {
         InputStream stream = OpenHttpConnection(url);
         // decodeStream returns null when the data is not an image it can decode.
         bitmap = BitmapFactory.decodeStream(stream);
         // The stream is null when the server did not answer with 200
         if(stream != null) {
            stream.close();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return bitmap;
   }

   /**
    * Encodes each value, not each key, as UTF-8 and joins the pairs with "&"; for example, {a="x
    * y"} gives "a=x+y". Pair order follows HashMap iteration, not insertion order, and an empty
    * map sends an empty body.
    */
   public static String FirebasePostData(String url, HashMap<String, String> params, String method) {
      StringBuilder postData = new StringBuilder();
      int count = 0;

      // Builds a form-encoded body from the parameter map
      for(String key : params.keySet()) {
         // count only serves to put "&" before every pair except the first.
         if(count != 0) {
            postData.append("&");
         }

         try {
            postData.append(key);
            postData.append("=");
            postData.append(URLEncoder.encode(params.get(key), "UTF-8"));
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         }

         ++count;
      }

      StringBuilder result = null;

      try {
         postData.toString();
         HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
         connection.setDoOutput(true);
         connection.setRequestMethod(POST);
         connection.setRequestProperty("Accept-Charset", "UTF-8");
         // Reads wait at most 10 seconds and connecting at most 15 seconds; going past either
         // throws, and both catches turn that into a null result.
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(15000);
         connection.connect();
         String body = postData.toString();
         DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
         // writeBytes writes only the low eight bits of each char, which keeps the URLEncoder
         // output intact because that output is ASCII.
         outputStream.writeBytes(body);
         outputStream.flush();
         outputStream.close();

         try {
            BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
            // Without an explicit charset the reader uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            result = new StringBuilder();

            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  break;
               }

               result.append(line);
            }

            Log.d("JSON Parser", "result: " + result.toString());
         } catch (IOException e) {
            e.printStackTrace();
            // Resetting to null discards a partly read reply, so callers never get a truncated
            // string.
            result = null;
         }

         connection.disconnect();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // null when the connection failed or the reply could not be read
      Log.e("Result", "" + result);
      return result == null ? null : result.toString();
   }
}
