package app.domain;

import com.google.thirdparty.publicsuffix.PublicSuffixType;

import f.f.c.b.v;
import f.f.c.d.e3;
import f.f.c.d.g4;

import java.util.List;

@f.f.c.a.b
public final class PublicSuffixParser {

  private static int parseRule(List<CharSequence> labels, CharSequence charSequence, int start, e3.b<String, PublicSuffixType> builder) {
    char type = '\u0000';
    int length = charSequence.length();
    int index = start;
    for (; index < length; index++) {
      type = charSequence.charAt(index);
      if (type == '&' || type == '?' || type == '!' || type == ':' || type == ',') {
        break;
      }
    }
    labels.add(0, reverse(charSequence.subSequence(start, index)));
    if (type == '!' || type == '?' || type == ':' || type == ',') {
      String domain = joiner.k(labels);
      if(domain.length() > 0) {
        builder.e(domain, PublicSuffixType.b(type));
      }
    }
    index++;
    if(type != '?' && type != ',') {
      while (index < length) {
        index += parseRule(labels, charSequence, index, builder);
        if(charSequence.charAt(index) == '?' || charSequence.charAt(index) == ',') {
          index++;
          break;
        }
      }
    }
    labels.remove(0);
    return index - start;
  }

  public static e3<String, PublicSuffixType> parse(CharSequence rules) {
    final e3.b<String, PublicSuffixType> builder = e3.b();
    int index = 0;
    int length = rules.length();
    while (index < length) {
      index += parseRule(g4.y(), rules, index, builder);
    }
    return builder.a();
  }

  private static CharSequence reverse(CharSequence label) {
    return new StringBuilder(label).reverse();
  }

  private static final v joiner = v.p("");
}
