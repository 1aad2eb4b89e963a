/*
 * Declares two-way conversion between entity type E and domain type D, for single nullable values
 * and for whole collections.
 */
package ro.calmero.android.cleancode._common.data

interface DataDomainMapper<E, D> {

  fun fromEntity(type: E?): D?

  @Throws(IllegalAccessException::class)
  fun toEntity(type: D?): E?

  fun fromEntity(typeList: Collection<E>): List<D>

  @Throws(IllegalAccessException::class)
  fun toEntity(typeList: Collection<D>): List<E>
}
