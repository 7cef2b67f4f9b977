/*
 * Binds one SkuDetailsModel to a ten-placeholder INSERT OR REPLACE, so a conflicting row is
 * overwritten. Bind indexes 1 to 10 follow the column order in the SQL and must stay aligned with
 * it.
 */
package com.example.sketchpro.ads.subscription.localdb

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class PremiumDaoInsertAdapter : EntityInsertAdapter<SkuDetailsModel>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `SkuDetailsModel` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`introductoryPrice`,`freeTrialPeriod`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SkuDetailsModel) {
    // SQLite has no boolean column type, so the flag is stored as 1 or 0.
    val canPurchase: Int = if (entity.canPurchase) 1 else 0
    statement.bindLong(1, canPurchase.toLong())
    // sku is bound directly with no null branch, unlike the nullable fields after it.
    statement.bindText(2, entity.sku)
    val type: String? = entity.type
    // Each nullable field binds SQL NULL when absent, since bindText takes only a non-null string.
    if (type == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, type)
    }
    val price: String? = entity.price
    if (price == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, price)
    }
    val title: String? = entity.title
    if (title == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, title)
    }
    val description: String? = entity.description
    if (description == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, description)
    }
    val originalJson: String? = entity.originalJson
    if (originalJson == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, originalJson)
    }
    val introductoryPrice: String? = entity.introductoryPrice
    if (introductoryPrice == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, introductoryPrice)
    }
    val freeTrialPeriod: String? = entity.freeTrialPeriod
    if (freeTrialPeriod == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, freeTrialPeriod)
    }
    val priceCurrencyCode: String? = entity.priceCurrencyCode
    if (priceCurrencyCode == null) {
      statement.bindNull(10)
    } else {
      // Index 10 is the last placeholder; adding a column means extending both the SQL and this
      // sequence.
      statement.bindText(10, priceCurrencyCode)
    }
  }
}
