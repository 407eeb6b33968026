/*
 * Turns a package-targeting response into a PkgAgList of sections, each holding a list of ad
 * entries. parse reads the stream to text, then parsePkgInfo walks pkginfo, its section array, and
 * each section's ad array. Each call builds fresh SectionList and AdList objects. The PkgAgList
 * itself is reused and cleared between calls, so getResult reflects the latest parse.
 */
package app.ad.parse;

import android.content.Context;

import ad.core.AdLog;

import app.ad.data.AdData2;
import app.ad.data.AdList;
import app.ad.data.AdSection;
import app.ad.data.PkgAgList;
import app.ad.data.SectionList;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class PkgInfoParser extends CommonJsonParser {
    private PkgAgList pkgInfo;

    @Override
    public boolean parse(Context context, InputStream is) throws Exception {
        String strXml = readStream(is);
        return parsePkgInfo(strXml);
    }

    @Override
    public Object getResult() {
        return pkgInfo;
    }

    public boolean parsePkgInfo(String str) throws Exception {
        if (pkgInfo == null) {
            pkgInfo = new PkgAgList();
        } else {
            pkgInfo.clear();
        }

        JSONObject rootObject = new JSONObject(str);
        JSONObject pkginfoObject = getJsonObject(rootObject, "pkginfo");
        // The raw text is stored before pkginfo is checked, so it stays even when the method
        // returns false. setJson below is reached only on success.
        pkgInfo.setPackageInfo(str);

        if (pkginfoObject != null && !"".equals(pkginfoObject)) {
            pkgInfo.setVersion(getString(pkginfoObject, "version"));

            pkgInfo.setErrorCode(getString(pkginfoObject, "error_code"));

            // section_count is kept as text only; the loops below use the actual array lengths.
            pkgInfo.setSectionCount(getString(pkginfoObject, "section_count"));

            JSONArray sectionArray = getJsonArray(pkginfoObject, "section");

            SectionList sectionList = new SectionList();


            int sectionCount = 0;
            // A missing or null section array counts as zero, which gives an empty SectionList
            // that is still set on pkgInfo.
            if (sectionArray != null) {
                sectionCount = sectionArray.length();
            }


            if (sectionCount > 0) {


                for (int i = 0; i < sectionCount; i++) {
                    AdSection section = new AdSection();
                    JSONObject itemSectionObject = getJsonObjectAt(sectionArray, i);

                    section.setPublisherNo(getString(itemSectionObject, "publisher_no"));

                    section.setMediaNo(getString(itemSectionObject, "media_no"));

                    section.setSectionNo(getString(itemSectionObject, "section_no"));
                    section.setAdCount(getString(itemSectionObject ,"ad_count"));


                    JSONArray adArray = getJsonArray(itemSectionObject, "ad");

                    AdList adList = new AdList();

                    int adCount = 0;
                    if (adArray != null) {
                        adCount = adArray.length();
                    }


                    if (adCount > 0) {

                        for (int j = 0; j < adCount; j++) {

                            JSONObject adObject = getJsonObjectAt(adArray, j);
                            if (adObject != null){
                                AdData2 data2 = new AdData2();

                                data2.setAdGroupNo(getString(adObject, "ad_group_no"));

                                data2.setPkgTarget(getString(adObject, "pkg_target"));

                                data2.setPkgTargetList(getString(adObject, "pkg_target_list"));

                                data2.setPkgFilter(getString(adObject, "pkg_filter"));

                                data2.setPkgFilterList(getString(adObject, "pkg_filter_list"));


                                // getInt yields -1 when and_yn is absent or null, and that case
                                // defaults to true. Otherwise only 1 means true: 1 gives true,
                                // while 0 or 2 give false.
                                int yn = getInt(adObject, "and_yn");

                                if (yn == -1) {
                                    data2.setAndYn(true);
                                } else {
                                    data2.setAndYn(yn == 1 ? true : false);
                                }

                                adList.addItem(data2);
                            }
                        }
                    }

                    // Every section gets an AdList, which is empty when the section has no ad
                    // array.
                    section.setAdList(adList);

                    sectionList.addItem(section);
                }
            }

            pkgInfo.setSectionList(sectionList);


            pkgInfo.setJson(str);
            AdLog.debug(pkgInfo.toString());
            return true;
        }
        AdLog.debug(pkgInfo.toString());
        return false;
    }
}
