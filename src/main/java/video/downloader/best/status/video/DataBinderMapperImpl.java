/*
 * Resolves Android layout resource ids and view tags into data binding objects for 24 layouts. A
 * static block fills INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout id into a local code
 * from 1 to 24. getDataBinder switches on that code, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and builds the matching binding class. getLayoutId works the
 * other way, from tag string to R.layout id through InnerLayoutIdLookup, while convertBrIdToString
 * reads InnerBrLookup and collectDependencies returns the base adapters mapper as its one
 * dependency.
 */
package video.downloader.best.status.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.downloader.best.status.video.databinding.ActivityChingariBindingImpl;
import video.downloader.best.status.video.databinding.ActivityFacebookBindingImpl;
import video.downloader.best.status.video.databinding.ActivityFullViewBindingImpl;
import video.downloader.best.status.video.databinding.ActivityGalleryBindingImpl;
import video.downloader.best.status.video.databinding.ActivityInstagramBindingImpl;
import video.downloader.best.status.video.databinding.ActivityJoshBindingImpl;
import video.downloader.best.status.video.databinding.ActivityLikeeBindingImpl;
import video.downloader.best.status.video.databinding.ActivityLoginBindingImpl;
import video.downloader.best.status.video.databinding.ActivityMainBindingImpl;
import video.downloader.best.status.video.databinding.ActivityMitronBindingImpl;
import video.downloader.best.status.video.databinding.ActivityRoposoBindingImpl;
import video.downloader.best.status.video.databinding.ActivitySharechatBindingImpl;
import video.downloader.best.status.video.databinding.ActivitySnackvideoBindingImpl;
import video.downloader.best.status.video.databinding.ActivityTikTokBindingImpl;
import video.downloader.best.status.video.databinding.ActivityTwitterBindingImpl;
import video.downloader.best.status.video.databinding.ActivityWebviewBindingImpl;
import video.downloader.best.status.video.databinding.ActivityWhatsappBindingImpl;
import video.downloader.best.status.video.databinding.FragmentHistoryBindingImpl;
import video.downloader.best.status.video.databinding.FragmentWhatsappImageBindingImpl;
import video.downloader.best.status.video.databinding.ItemDownloadBindingImpl;
import video.downloader.best.status.video.databinding.ItemUserListBindingImpl;
import video.downloader.best.status.video.databinding.ItemsFileViewBindingImpl;
import video.downloader.best.status.video.databinding.ItemsWhatsappViewBindingImpl;
import video.downloader.best.status.video.databinding.LayoutHowToBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper; every lookup table here is static and
 * filled once, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run 1 through 24 with no gap or repeat; 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYCHINGARI = 1;

  private static final int LAYOUT_ACTIVITYFACEBOOK = 2;

  private static final int LAYOUT_ACTIVITYFULLVIEW = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYINSTAGRAM = 5;

  private static final int LAYOUT_ACTIVITYJOSH = 6;

  private static final int LAYOUT_ACTIVITYLIKEE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMITRON = 10;

  private static final int LAYOUT_ACTIVITYROPOSO = 11;

  private static final int LAYOUT_ACTIVITYSHARECHAT = 12;

  private static final int LAYOUT_ACTIVITYSNACKVIDEO = 13;

  private static final int LAYOUT_ACTIVITYTIKTOK = 14;

  private static final int LAYOUT_ACTIVITYTWITTER = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYWHATSAPP = 17;

  private static final int LAYOUT_FRAGMENTHISTORY = 18;

  private static final int LAYOUT_FRAGMENTWHATSAPPIMAGE = 19;

  private static final int LAYOUT_ITEMDOWNLOAD = 20;

  private static final int LAYOUT_ITEMUSERLIST = 21;

  private static final int LAYOUT_ITEMSFILEVIEW = 22;

  private static final int LAYOUT_ITEMSWHATSAPPVIEW = 23;

  /**
   * 24 is the highest code, matching the initial capacity given to both layout lookup tables.
   */
  private static final int LAYOUT_LAYOUTHOWTO = 24;

  /**
   * Keyed by R.layout resource id and valued by the local code, so getDataBinder can switch on the
   * small constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout with its own code; a new layout needs a constant, a put here, a
    // switch case and a tag entry in InnerLayoutIdLookup, or lookups for it fall through to null
    // or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_chingari, LAYOUT_ACTIVITYCHINGARI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_facebook, LAYOUT_ACTIVITYFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_instagram, LAYOUT_ACTIVITYINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_josh, LAYOUT_ACTIVITYJOSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_likee, LAYOUT_ACTIVITYLIKEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_mitron, LAYOUT_ACTIVITYMITRON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_roposo, LAYOUT_ACTIVITYROPOSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_sharechat, LAYOUT_ACTIVITYSHARECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_snackvideo, LAYOUT_ACTIVITYSNACKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_twitter, LAYOUT_ACTIVITYTWITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.activity_whatsapp, LAYOUT_ACTIVITYWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.fragment_whatsapp_image, LAYOUT_FRAGMENTWHATSAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
    // Last put; the table now holds 24 entries, the same as its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(video.downloader.best.status.video.R.layout.layout_how_to, LAYOUT_LAYOUTHOWTO);
  }

  /**
   * Single-root form: returns a binding for a known layout, null for an unknown one, and throws
   * when the root view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: layoutId R.layout.activity_main yields 9 here, while any id never put in the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fail this check, skip the tag test entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a null tag on a view of an unknown layout never
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every code from 1 to 24 and has no default; the table holds only those
      // codes, so every value that passes the check above is matched.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with "layout/" plus the layout name plus
        // "_0", then either construct that layout's binding with the given component and view or
        // throw.
        case  LAYOUT_ACTIVITYCHINGARI: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_chingari_0".equals(tag)) {
            return new ActivityChingariBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chingari is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEBOOK: {
          if ("layout/activity_facebook_0".equals(tag)) {
            return new ActivityFacebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAM: {
          if ("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOSH: {
          if ("layout/activity_josh_0".equals(tag)) {
            return new ActivityJoshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_josh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEE: {
          if ("layout/activity_likee_0".equals(tag)) {
            return new ActivityLikeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Worked case: R.layout.activity_main maps to 9, lands here and succeeds only if the tag
          // is exactly "layout/activity_main_0"; a view tagged "layout/item_download_0" throws
          // below with that tag in the message.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMITRON: {
          if ("layout/activity_mitron_0".equals(tag)) {
            return new ActivityMitronBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mitron is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROPOSO: {
          if ("layout/activity_roposo_0".equals(tag)) {
            return new ActivityRoposoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roposo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECHAT: {
          if ("layout/activity_sharechat_0".equals(tag)) {
            return new ActivitySharechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNACKVIDEO: {
          if ("layout/activity_snackvideo_0".equals(tag)) {
            return new ActivitySnackvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snackvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKTOK: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWITTER: {
          if ("layout/activity_twitter_0".equals(tag)) {
            return new ActivityTwitterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_twitter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPP: {
          if ("layout/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSAPPIMAGE: {
          if ("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOWTO: {
          if ("layout/layout_how_to_0".equals(tag)) {
            return new LayoutHowToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every known code either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Multi-root form taking the root views of one layout; the tag of views[0] stands for the whole
   * group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form, where unknown ids give 0 and end at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so every call that gets past the tag check still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Worked case: "layout/activity_main_0" gives R.layout.activity_main; a tag with another
    // suffix such as "_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, which would otherwise throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name; only 0 is known, giving "_all", and any other id
   * returns null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is passed back unchanged, so callers receive null for unknown ids.
    return tmpVal;
  }

  /**
   * Builds a fresh list holding a new base adapters mapper on every call; the list is sized for
   * exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so this table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 mirrors BR._all, the single property id declared in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId and, like InnerBrLookup, built on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must match the literal tested for the same layout in getDataBinder, and each
      // value the R.layout id put in INTERNAL_LAYOUT_ID_LOOKUP; a mismatch makes the two
      // directions disagree.
      sKeys.put("layout/activity_chingari_0", video.downloader.best.status.video.R.layout.activity_chingari);
      sKeys.put("layout/activity_facebook_0", video.downloader.best.status.video.R.layout.activity_facebook);
      sKeys.put("layout/activity_full_view_0", video.downloader.best.status.video.R.layout.activity_full_view);
      sKeys.put("layout/activity_gallery_0", video.downloader.best.status.video.R.layout.activity_gallery);
      sKeys.put("layout/activity_instagram_0", video.downloader.best.status.video.R.layout.activity_instagram);
      sKeys.put("layout/activity_josh_0", video.downloader.best.status.video.R.layout.activity_josh);
      sKeys.put("layout/activity_likee_0", video.downloader.best.status.video.R.layout.activity_likee);
      sKeys.put("layout/activity_login_0", video.downloader.best.status.video.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", video.downloader.best.status.video.R.layout.activity_main);
      sKeys.put("layout/activity_mitron_0", video.downloader.best.status.video.R.layout.activity_mitron);
      sKeys.put("layout/activity_roposo_0", video.downloader.best.status.video.R.layout.activity_roposo);
      sKeys.put("layout/activity_sharechat_0", video.downloader.best.status.video.R.layout.activity_sharechat);
      sKeys.put("layout/activity_snackvideo_0", video.downloader.best.status.video.R.layout.activity_snackvideo);
      sKeys.put("layout/activity_tik_tok_0", video.downloader.best.status.video.R.layout.activity_tik_tok);
      sKeys.put("layout/activity_twitter_0", video.downloader.best.status.video.R.layout.activity_twitter);
      sKeys.put("layout/activity_webview_0", video.downloader.best.status.video.R.layout.activity_webview);
      sKeys.put("layout/activity_whatsapp_0", video.downloader.best.status.video.R.layout.activity_whatsapp);
      sKeys.put("layout/fragment_history_0", video.downloader.best.status.video.R.layout.fragment_history);
      sKeys.put("layout/fragment_whatsapp_image_0", video.downloader.best.status.video.R.layout.fragment_whatsapp_image);
      sKeys.put("layout/item_download_0", video.downloader.best.status.video.R.layout.item_download);
      sKeys.put("layout/item_user_list_0", video.downloader.best.status.video.R.layout.item_user_list);
      sKeys.put("layout/items_file_view_0", video.downloader.best.status.video.R.layout.items_file_view);
      sKeys.put("layout/items_whatsapp_view_0", video.downloader.best.status.video.R.layout.items_whatsapp_view);
      sKeys.put("layout/layout_how_to_0", video.downloader.best.status.video.R.layout.layout_how_to);
    }
  }
}
