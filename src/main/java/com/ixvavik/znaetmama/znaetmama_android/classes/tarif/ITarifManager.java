/*
 * Contract for an in-memory Tarif list: read it, append one entry, or empty it.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.tarif;

import java.util.List;

public interface ITarifManager {
    List<Tarif> getTarifList();
    void addTarif(Tarif tarif);

    void clearList();
}
