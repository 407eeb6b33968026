package app.domain;

import com.google.thirdparty.publicsuffix.PublicSuffixType;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@GwtCompatible
public final class PublicSuffixParser {

  private static int parseRule(List<CharSequence> labels, CharSequence charSequence, int start, ImmutableMap.Builder<String, PublicSuffixType> builder) {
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
      String domain = joiner.join(labels);
      if(domain.length() > 0) {
        builder.put(domain, fromCode(type));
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

  public static ImmutableMap<String, PublicSuffixType> parse(CharSequence rules) {
    final ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
    int index = 0;
    int length = rules.length();
    while (index < length) {
      index += parseRule(Lists.newLinkedList(), rules, index, builder);
    }
    return builder.build();
  }

  /**
   * The type a rule's end code names: ':' and ',' end private suffixes, '!' and '?' registry ones. Guava's own
   * PublicSuffixType.fromCode is package-private.
   */
  private static PublicSuffixType fromCode(char code) {
    return code == ':' || code == ',' ? PublicSuffixType.PRIVATE : PublicSuffixType.REGISTRY;
  }

  private static CharSequence reverse(CharSequence label) {
    return new StringBuilder(label).reverse();
  }

  private static final Joiner joiner = Joiner.on("");
}
