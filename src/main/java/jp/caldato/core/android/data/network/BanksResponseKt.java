/*
 * Converts a BanksResponse into the Banks model by mapping each element to its model counterpart
 * and keeping list order, priority banks first and then normal banks.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.caldato.core.android.model.Banks;

import kotlin.collections.CollectionsKt;

public final class BanksResponseKt {
   public static final Banks toBanks(BanksResponse $this$toBanks) {
      Intrinsics.checkNotNullParameter($this$toBanks, "$this$toBanks");
      Iterable source = $this$toBanks.getPriorityBanks();
      // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source is
      // not a Collection; an empty source yields an empty list.
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
      Iterator priorityIterator = source.iterator();

      while(priorityIterator.hasNext()) {
         Object item = priorityIterator.next();
         Bank it = (Bank)item;
         jp.caldato.core.android.model.Bank bank = new jp.caldato.core.android.model.Bank(it);
         destination.add(bank);
      }

      List priorityBanks = (List)destination;
      source = $this$toBanks.getNormalBanks();
      // source and destination are reused here, so priorityBanks must already hold the first list
      // before this reassignment.
      destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

      Iterator normalIterator = source.iterator();

      while(normalIterator.hasNext()) {
         Object item = normalIterator.next();
         NormalBank it = (NormalBank)item;
         jp.caldato.core.android.model.NormalBank normalBank = new jp.caldato.core.android.model.NormalBank(it);
         destination.add(normalBank);
      }

      List normalBanks = (List)destination;
      return new Banks(priorityBanks, normalBanks);
   }
}
